/*
 * Gets a reCAPTCHA token for an event type, using the type's value as the name of a custom action.
 * The client is fetched with the configured site key on the first call and reused after that. Any
 * exception, including a failed execute result, comes back as a failed Result.
 */
package captcha

import android.app.Application
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.mobile.whitelabel.base.config.Config
import com.mobile.whitelabel.enums.CaptchaEventsTypes

internal class CaptchaTokenProvider(
    val application: Application
) : ReCaptcha {

    /**
     * Set only after a client fetch succeeds; if the fetch throws it stays null, so the next call
     * tries again.
     */
    private var recaptchaClient: RecaptchaClient? = null

    // Failures while creating the client or executing the action are returned as a failed result
    override suspend fun fetchToken(type: CaptchaEventsTypes): Result<String> = try {
        val client = recaptchaClient ?: Recaptcha.fetchClient(
            application = application,
            siteKey = Config.getReCaptchaKey()
        ).also { client ->
            recaptchaClient = client
        }
        // getOrThrow turns a failed execute result into an exception, which the catch below wraps.
        Result.success(
            client.execute(
                RecaptchaAction.custom(
                    type.value
                )
            ).getOrThrow()
        )
    } catch (e: Exception) {
        Result.failure(e)
    }
}
