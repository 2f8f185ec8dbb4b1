package auth.resetpassword

import app.api3.PasswordResetApi

/**
 * Holds the given PasswordResetApi and declares no members of its own.
 */
class ResetPasswordRepository(
    private val resetPasswordApiService: PasswordResetApi
)
