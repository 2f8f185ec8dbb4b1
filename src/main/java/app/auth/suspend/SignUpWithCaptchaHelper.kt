/*
 * Creates an account in three steps: fetch a reCAPTCHA token for the sign-up event, write it onto
 * the request, then call signUp; both the response and caught exceptions come back as a Result.
 */
package app.auth.suspend

import authorization.AuthorizationHolder
import captcha.ReCaptcha
import com.mobile.whitelabel.base.extension.handleHttpException
import com.mobile.whitelabel.enums.CaptchaEventsTypes
import com.mobile.whitelabel.models.auth.CreateUserRequest
import com.mobile.whitelabel.models.auth.CreateUserResponse
import retrofit2.HttpException

class SignUpWithCaptchaHelper(
    val authorizationRepository: AuthorizationHolder,
    val reCaptcha: ReCaptcha,
) {
    suspend fun signUp(request: CreateUserRequest): Result<CreateUserResponse> {
        try {
            // Attach a reCAPTCHA token before sending the request
            reCaptcha.fetchToken(CaptchaEventsTypes.SIGN_UP).apply {
                // If the token fetch failed, that failure is returned at once and no account
                // request is sent.
                exceptionOrNull()?.let {
                    return Result.failure(it)
                }
                request.reCaptcha = getOrThrow() as String
            }

            val resultServer = authorizationRepository.authorizationApiService.signUp(request)
            return Result.success(resultServer)
        } catch (throwable: HttpException) {
            // HTTP errors are mapped by handleHttpException; any other Exception is wrapped as is.
            return Result.failure(throwable.handleHttpException())
        } catch (throwable: Exception) {
            return Result.failure(throwable)
        }
    }
}
