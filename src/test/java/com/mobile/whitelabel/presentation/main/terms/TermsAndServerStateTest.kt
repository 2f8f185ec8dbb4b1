/*
 * Tests the app's start-up routing and server states against the test server. MainActivity hands
 * off by starting another activity, and started() drains the recorded starts so a test can wait
 * for a class name. Robolectric only records that start, so the test then builds the activity
 * itself. Server state is set before the main screen starts: an account whose terms are not yet
 * accepted, maintenance mode or a minimum client version. Results are read from views, a view
 * model, the server's request log, server reads and the local store.
 */
package com.mobile.whitelabel.presentation.main.terms

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.notification.FirebaseMessagingService
import com.mobile.whitelabel.presentation.assertReadsDown
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.inappupdate.InAppUpdateActivity
import com.mobile.whitelabel.presentation.main.maintenance.MaintenanceActivity
import com.mobile.whitelabel.presentation.main.more.web.WebActivity
import com.mobile.whitelabel.utils.common.Documents
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The terms screen loads and the account's acceptance is recorded; web pages; server maintenance (a push token refused meanwhile) and a required update, met by the main screen, open their screens. */
class TermsAndServerStateTest : JobTest() {

    /**
     * The sequence pulls nextStartedActivity until it gives null, so each call consumes what it
     * reads, and each start is seen by only one call.
     */
    private fun started(): List<String?> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.map { it.component?.className }.toList()

    @Test
    fun acceptingTheTermsSendsTheAcceptanceAndOpensTheMainScreen() {
        // The token is kept to read the account back from the server afterwards.
        val token = signIn("terms@stand-in.test")
        // The main screen meets the terms not yet accepted and hands over to the terms screen.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { TermsAndConditionsActivity::class.java.name in started() }
        val activity = Robolectric.buildActivity(TermsAndConditionsActivity::class.java).setup().get()
        val page = shadowOf(activity.findViewById<WebView>(R.id.webview))
        // The terms arrive through loadDataWithBaseURL rather than a URL, so the test waits for
        // that call and then reads its data.
        waitUntil { page.lastLoadDataWithBaseURL != null }
        assertTrue(page.lastLoadDataWithBaseURL.data.contains("Terms of use"))
        assertEquals("Terms and conditions", activity.findViewById<android.widget.TextView>(R.id.title)!!.text.toString())
        // The title stands in the toolbar (no blank toolbar above it).
        assertEquals(listOf("Terms and conditions"), texts(activity.findViewById(R.id.top_toolbar)))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_actions)!!.visibility)

        activity.findViewById<View>(R.id.continue_button)!!.performClick()
        // Continue finishes the terms screen and starts MainActivity, which the next line checks.
        waitUntil { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // The server recorded the acceptance for this account, and the app keeps it.
        assertTrue(call("GET", "auth/user", null, token).getAsJsonObject("auth_data").get("accepted_terms").asBoolean)
        // The local store's auth data must agree with the server's flag.
        assertEquals(true, store().getAuthData()?.acceptedTerms)
    }

    @Test
    fun webPageOpensTheDocumentsAddress() {
        // WebActivity takes its document from the Documents ordinal in the "view_activity" extra,
        // and it must load that entry's url.
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("view_activity", Documents.PRIVACY_POLICY.ordinal)
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals(Documents.PRIVACY_POLICY.url, shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun maintenanceOpensItsScreenWhichClosesWhenTheServerIsBack() {
        signIn()
        // Maintenance is switched on before the push token and the main screen, so both meet it.
        server.setMaintenance(true)
        // A new push token arrives meanwhile: its registration is refused without a crash.
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onNewToken("push-token-1")
        // The POST /devices entry proves the registration was sent; reaching the next step with no
        // exception is the no-crash check.
        waitUntil { server.requests().any { it.startsWith("POST /devices") } }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { MaintenanceActivity::class.java.name in started() }

        val maintenance = Robolectric.buildActivity(MaintenanceActivity::class.java).setup().get()
        assertTrue(texts(maintenance.window.decorView).containsAll(listOf("Server maintenance", "The server is under maintenance. Try again later.")))
        assertReadsDown(maintenance.findViewById(R.id.header)!!, maintenance.findViewById(R.id.description)!!, maintenance.findViewById(R.id.button_refresh)!!)
        // Refresh while the server is still in maintenance: the screen stays, Refresh shown again.
        maintenance.findViewById<View>(R.id.button_refresh)!!.performClick()
        // Res.ERROR from the screen's view model marks the failed refresh while maintenance lasts.
        waitUntil { maintenance.requireViewModel().result.value is Res.ERROR<*> }
        assertFalse(maintenance.isFinishing)
        assertTrue(maintenance.findViewById<View>(R.id.button_refresh)!!.isShown)
        server.setMaintenance(false)
        maintenance.findViewById<View>(R.id.button_refresh)!!.performClick()
        // With maintenance off, the refresh succeeds and closes the screen; by then the request
        // log must hold GET /coffee.
        waitUntil { maintenance.isFinishing }
        assertTrue(server.requests().contains("GET /coffee"))
    }

    @Test
    fun refusedAppVersionOpensTheUpdateScreen() {
        signIn()
        // The minimum version is set high enough that the app's own version is below it.
        server.setMinimumClientVersion("99.0")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { InAppUpdateActivity::class.java.name in started() }

        val update = Robolectric.buildActivity(InAppUpdateActivity::class.java).setup().get()
        // single() fails if no visible Button or more than one is shown.
        val button = allViews(update.window.decorView).single { it is Button && it.isShown } as Button
        assertEquals("Update", button.text.toString())
        assertReadsDown(update.findViewById(R.id.header)!!, update.findViewById(R.id.description)!!, button)
        button.performClick()
        // Checked right after the click, with no wait, so the click must finish the screen
        // synchronously.
        assertTrue(update.isFinishing)
    }
}
