/*
 * Declares three password-reset calls, none marked @Authorization. All three send a
 * ResetPasswordRequest but differ in verb and response: POST and PUT to auth/password/forgot, and
 * POST to auth/password/reset, which returns LoginResponseData.
 */
package app.api3

import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.auth.login.LoginResponseData
import com.mobile.whitelabel.models.reset.ResetPasswordRequest
import com.mobile.whitelabel.models.reset.ResetPasswordResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface PasswordResetApi {

    @POST("auth/password/reset")
    suspend fun resetPassword(@Body resetPasswordRequestData: ResetPasswordRequest): LoginResponseData

    @POST("auth/password/forgot")
    suspend fun submitForgotPassword(@Body resetPasswordRequestData: ResetPasswordRequest): EmptyArrayResponse

    @PUT("auth/password/forgot")
    suspend fun patchForgotPassword(@Body resetPasswordRequestData: ResetPasswordRequest): ResetPasswordResponse

}
