package com.mobile.whitelabel.presentation.main.application

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonParser
import com.tenantcloud.tenant.R
import datastore.DataStore
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL

/** What the J13/J14 tests share: a signed-in tenant, an application on the stand-in, the screen. */
object ApplicationFlowSupport {
    const val TENANT_EMAIL = "tenant@stand-in.test"
    const val TENANT_PASSWORD = "Password1!"

    /** Sends [body] (JSON) to the stand-in and gives back the answer's JSON object. */
    fun call(server: StandInServer, method: String, path: String, body: String?, token: String?): com.google.gson.JsonObject {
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

    /**
     * Signs the tenant in on the stand-in (a new device: the e-mailed code confirms it) and stores
     * the session token as the app does.
     */
    fun signIn(server: StandInServer): String {
        val fingerprint = "robolectric-device"
        val pending = call(server, "POST", "auth/login",
            """{"email":"$TENANT_EMAIL","password":"$TENANT_PASSWORD","fingerprint":"$fingerprint"}""", null)
        val code = server.lastCode(TENANT_EMAIL)
        val answer = call(server, "POST", "auth/2fa_email",
            """{"code":"$code","fingerprint":"$fingerprint"}""", pending.get("access_token").asString)
        val token = answer.get("access_token").asString
        KoinJavaComponent.get<DataStore>(DataStore::class.java).saveToken(token)
        return token
    }

    /** Applies to a listing that takes applications; gives back the new (draft) application's id. */
    fun apply(server: StandInServer, token: String, listingId: Int = 2001): Int =
        call(server, "POST", "applications/apply", """{"listing_id":"$listingId"}""", token)
            .get("application_id").asInt

    /** Opens the application screen on [applicationId] (its sections, not its details). */
    fun open(applicationId: Int): ActivityController<ApplicationActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
            .putExtra("applicationId", applicationId)
            .putExtra("isApplicationDetails", false)
            .putExtra("invitationToken", "")
        return Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
    }

    /** Runs the main looper until [done] holds, giving the network calls up to [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        check(done()) { "timed out" }
    }

    fun navHost(activity: ApplicationActivity): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
}
