/*
 * Holds the password reset API service for callers to use directly.
 */
package auth.resetpassword

import app.api3.PasswordResetApi

class ResetPasswordRepository(
    val resetPasswordApiService: PasswordResetApi
)
