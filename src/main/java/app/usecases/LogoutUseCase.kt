package app.usecases

/** Signing out ends the server session: RefreshSessionUseCase calls the logout endpoint. */
typealias LogoutUseCase = app.auth.suspend.RefreshSessionUseCase
