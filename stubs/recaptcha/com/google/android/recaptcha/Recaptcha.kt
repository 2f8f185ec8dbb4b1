// Stand-in for Google's reCAPTCHA Enterprise client (com.google.android.recaptcha, not served).
// It hands out a local token for the action instead of asking Google's service; the app's server
// stand-in does not check it.
package com.google.android.recaptcha

import android.app.Application

object Recaptcha {
    suspend fun fetchClient(application: Application, siteKey: String): RecaptchaClient =
        RecaptchaClient(siteKey)
}

class RecaptchaClient internal constructor(private val siteKey: String) {
    private var count = 0

    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String> {
        count++
        return Result.success("local-recaptcha-${action.action}-$count")
    }
}

class RecaptchaAction private constructor(val action: String) {
    companion object {
        val LOGIN = RecaptchaAction("login")
        val SIGNUP = RecaptchaAction("signup")

        fun custom(customAction: String) = RecaptchaAction(customAction)
    }
}
