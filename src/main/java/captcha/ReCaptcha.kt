package captcha

import com.mobile.whitelabel.enums.CaptchaEventsTypes

/**
 * Gives a reCAPTCHA token for one action; the sign-in and sign-up requests carry it. A failure
 * comes back as a failed result instead of a throw.
 */
interface ReCaptcha {
    suspend fun fetchToken(type: CaptchaEventsTypes): Result<String>
}
