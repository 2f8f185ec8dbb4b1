/*
 * Logs in by first getting a reCAPTCHA token for the login event, storing it on the request and
 * then calling the login endpoint; HTTP and other exceptions are returned as Result.failure
 * instead of thrown.
 */
package app.auth.suspend

import authorization.AuthorizationHolder
import captcha.ReCaptcha
import com.mobile.whitelabel.base.extension.handleHttpException
import com.mobile.whitelabel.enums.CaptchaEventsTypes
import com.mobile.whitelabel.models.auth.login.LoginRequestData
import com.mobile.whitelabel.models.auth.login.LoginResponseData
import retrofit2.HttpException

class LoginWithCaptchaHelper(
    val authorizationRepository: AuthorizationHolder,
    val reCaptcha: ReCaptcha,
) {
    suspend fun login(request: LoginRequestData): Result<LoginResponseData> {
        try {
            // Attach a reCAPTCHA token before sending the request
            reCaptcha.fetchToken(CaptchaEventsTypes.LOGIN).apply {
                // A failed token fetch ends the call here, so the login endpoint is never reached.
                exceptionOrNull()?.let {
                    return Result.failure(it)
                }
                request.reCaptcha = getOrThrow() as String
            }

            val resultServer = authorizationRepository.authorizationApiService.login(request)
            return Result.success(resultServer)
        } catch (throwable: HttpException) {
            // HTTP errors are passed through handleHttpException before wrapping, while other
            // exceptions are wrapped as they are.
            return Result.failure(throwable.handleHttpException())
        } catch (throwable: Exception) {
            return Result.failure(throwable)
        }
    }
}
