/*
 * A property reference to LoginRequestData.reCaptcha that the social auth handler passes to
 * getOrigin to match the captcha error key.
 */
package auth.social

import com.mobile.whitelabel.models.auth.login.LoginRequestData
import kotlin.jvm.internal.MutablePropertyReference1Impl

object ReCaptchaProperty : MutablePropertyReference1Impl(LoginRequestData::class.java, "reCaptcha", "getReCaptcha()Ljava/lang/String;", 0) {
        /**
         * The receiver must be a LoginRequestData, or the cast throws ClassCastException.
         */
        public override operator fun get(`receiver`: Any?): String? {
            return (`receiver` as LoginRequestData).reCaptcha
        }

        public override operator fun set(`receiver`: Any?, `value`: Any?) {
            (`receiver` as LoginRequestData).reCaptcha = `value` as String?
        }

    }
