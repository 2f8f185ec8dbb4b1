/*
 * A reflective reference to LoginRequestData.reCaptcha. Both get and set cast the receiver, and
 * set also casts the value to String, so a wrong type throws.
 */
package app.report

import com.mobile.whitelabel.models.auth.login.LoginRequestData
import kotlin.jvm.internal.MutablePropertyReference1Impl

object LoginReCaptchaProperty : MutablePropertyReference1Impl(LoginRequestData::class.java, "reCaptcha", "getReCaptcha()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as LoginRequestData).reCaptcha

    override fun set(receiver: Any?, value: Any?) {
        (receiver as LoginRequestData).reCaptcha = value as String
    }
}
