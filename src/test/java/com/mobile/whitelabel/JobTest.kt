package com.mobile.whitelabel

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mobile.whitelabel.models.Res
import onboarding.OnBoardingViewModel
import datastore.DataStore
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.facebook.internal.FacebookInitProvider
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL

/** What the job tests share: the app pointed at a fresh server stand-in, a signed-in tenant, waiting on the looper. */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {
    protected lateinit var server: StandInServer

    /** What was thrown uncaught (on a device, the app would have crashed). */
    private val crashes = mutableListOf<Throwable>()

    @Before
    fun startServer() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        server = StandInServer.start(0)
        System.setProperty("app.server.url", server.url())
        // The realtime client and the payment SDK's API calls go to the stand-in too.
        System.setProperty("app.push.url", server.pushUrl())
        System.setProperty("app.stripe.url", server.url() + "stripe-api/")
        // Every device has an id of its own (the app derives its fingerprint from it); Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // The system creates the manifest's providers at process start; Robolectric only on demand.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
    }

    @After
    fun stopAll() {
        val crash = crashes.firstOrNull()
        server.stop()
        // What the app still had in flight fails against the stopped server: it ends here, not in the next test.
        repeat(5) { Thread.sleep(40); runCatching { shadowOf(Looper.getMainLooper()).idle() } }
        stopKoin()
        Thread.setDefaultUncaughtExceptionHandler(null)
        crash?.let { throw AssertionError("the app crashed", it) }
    }

    protected fun store(): DataStore = KoinJavaComponent.get(DataStore::class.java)

    /** Sends [body] (JSON) to the stand-in and gives back the answer's JSON object. */
    protected fun call(method: String, path: String, body: String?, token: String?): JsonObject {
        val c = URL(server.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Accept", "application/json")
        if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            c.doOutput = true
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().use { it.readText() }
        return JsonParser.parseString(text).asJsonObject
    }

    /** Signs the seeded tenant in on the stand-in (new device: the e-mailed code confirms it) and ends as the app's sign-in does. */
    protected fun signIn(email: String = TENANT_EMAIL, password: String = TENANT_PASSWORD): String {
        val fingerprint = "robolectric-device"
        val pending = call("POST", "auth/login", """{"email":"$email","password":"$password","fingerprint":"$fingerprint"}""", null)
        val code = server.lastCode(email)
        val answer = call("POST", "auth/2fa_email", """{"code":"$code","fingerprint":"$fingerprint"}""", pending.get("access_token").asString)
        val token = answer.get("access_token").asString
        val header = answer.get("token_type").asString + " " + token
        // As the app's sign-in does next: its onboarding check fetches the user and saves them, then the
        // session is saved as "<token type> <access token>" with the refresh token. No push token is stored.
        var checked: Res<Any>? = null
        KoinJavaComponent.get<OnBoardingViewModel>(OnBoardingViewModel::class.java).checkOnBoarding({ checked = it }, header)
        waitUntil { checked != null }
        check(checked is Res.SUCCESS) { "onboarding check: $checked" }
        store().saveToken(header)
        store().saveRefreshToken(answer.get("refresh_token").asString)
        return token
    }

    /** The texts of [v] and the views inside it, in layout order. */
    protected fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** [v] and every view inside it. */
    protected fun allViews(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else listOf(v)

    /** The fragments of [fm] and of their own child fragment managers, in turn. */
    protected fun allFragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /** Runs the main looper until [done] holds, giving network calls up to [timeoutMs]. */
    protected fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        check(done()) { "timed out; requests: " + server.requests() }
    }

    companion object {
        const val TENANT_EMAIL = "tenant@stand-in.test"
        const val TENANT_PASSWORD = "Password1!"
    }
}
