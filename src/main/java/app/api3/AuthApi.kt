/*
 * Declares the authentication endpoints: sign-up with email validation and verification, password,
 * token and social login, new-device and two-factor confirmation, code checks, logout, token
 * refresh and finishing onboarding. Several calls carry no Authorization marker and instead take
 * the Authorization header value as an explicit secret argument, which the caller must build
 * complete. All methods are suspend functions except refreshToken, which returns a Call.
 */
package app.api3

import app.permission.Authorization
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.auth.CodeRequest
import com.mobile.whitelabel.models.auth.CreateUserRequest
import com.mobile.whitelabel.models.auth.CreateUserResponse
import com.mobile.whitelabel.models.auth.EmailRequest
import com.mobile.whitelabel.models.auth.RefreshTokenRequest
import com.mobile.whitelabel.models.auth.SignUpEmailVerificationRequest
import com.mobile.whitelabel.models.auth.confirmation.EmailConfirmationNewDevice
import com.mobile.whitelabel.models.auth.confirmation.ResendCodeRequest
import com.mobile.whitelabel.models.auth.login.LoginByTokenRequestData
import com.mobile.whitelabel.models.auth.login.LoginRequestData
import com.mobile.whitelabel.models.auth.login.LoginResponseData
import com.mobile.whitelabel.models.auth.login.SocialLoginRequestData
import com.mobile.whitelabel.models.auth.login.SocialLoginResponseData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthApi {

    @POST("auth/signup")
    suspend fun signUp(@Body createUserRequest: CreateUserRequest): CreateUserResponse

    @POST("auth/login")
    suspend fun login(@Body loginRequestData: LoginRequestData): LoginResponseData

    /**
     * Shares the auth/login path with login, and only the body type differs, so the server tells
     * the two requests apart by the JSON it receives.
     */
    @POST("auth/login")
    suspend fun loginByToken(@Body loginByTokenRequestData: LoginByTokenRequestData): LoginResponseData

    /**
     * The header value is sent exactly as given, so any scheme prefix must already be part of
     * secret.
     */
    @POST("auth/2fa_email")
    suspend fun loginWithNewDevice(@Header("Authorization") secret: String, @Body emailConfirmationNewDevice: EmailConfirmationNewDevice): LoginResponseData

    @POST("auth/2fa")
    suspend fun verifyTwoFactor(@Header("Authorization") secret: String, @Body codeRequest: CodeRequest): LoginResponseData

    @DELETE("auth/logout")
    @Authorization
    suspend fun logout(): EmptyResponse

    /**
     * The returned Call does nothing until execute or enqueue is called, so it can run
     * synchronously from code outside a coroutine. A single Call can be executed only once.
     */
    @POST("auth/token")
    fun refreshToken(@Body requestData: RefreshTokenRequest): Call<LoginResponseData>

    /**
     * provider is URL-encoded into the path, so a provider string x posts to auth/social/x.
     */
    @POST("auth/social/{provider}")
    suspend fun socialLogin(@Body loginRequestData: SocialLoginRequestData, @Path("provider") provider: String): SocialLoginResponseData

    @POST("auth/signup/validation")
    suspend fun validateSignUpEmail(@Body emailDataRequest: EmailRequest): EmptyArrayResponse

    @POST("auth/verify")
    suspend fun verifySignUpEmail(@Body emailConfirmationNewDevice: SignUpEmailVerificationRequest): LoginResponseData

    @POST("auth/verify/resend")
    suspend fun resendVerificationCode(@Body resendCodeRequest: ResendCodeRequest): EmptyArrayResponse

    /**
     * The code travels as the confirmation_code query parameter, and the request has no body.
     */
    @Authorization
    @POST("auth/verify-code")
    suspend fun verifyCode(@Query("confirmation_code") code: String): EmptyArrayResponse

    @Authorization
    @POST("auth/send-verification-code")
    suspend fun sendVerificationCode(): EmptyArrayResponse

    /**
     * Unlike verifyCode and sendVerificationCode, this call has no Authorization marker and sends
     * the caller's header value directly.
     */
    @PUT("on_boarding/finish")
    suspend fun finishOnBoarding(@Header("Authorization") secret: String): EmptyArrayResponse
}
