package app.usecases

/** The profile update is the account update of app.user. */
typealias UpdateProfileUseCase = app.user.UpdateUserDataUseCase
