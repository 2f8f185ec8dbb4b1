package com.mobile.whitelabel.presentation.main.terms

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.main.inappupdate.InAppUpdateActivity
import com.mobile.whitelabel.presentation.main.maintenance.MaintenanceActivity
import com.mobile.whitelabel.presentation.main.more.web.WebActivity
import com.mobile.whitelabel.utils.common.Documents
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J29: the terms screen loads and accepts the terms; web pages, server maintenance and a required update. */
class TermsAndServerStateTest : JobTest() {

    private fun started(): List<String?> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.map { it.component?.className }.toList()

    @Test
    fun acceptingTheTermsSendsTheAcceptanceAndCloses() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), TermsAndConditionsActivity::class.java)
        val activity = Robolectric.buildActivity(TermsAndConditionsActivity::class.java, intent).setup().get()
        val page = shadowOf(activity.findViewById<WebView>(R.id.webview))
        waitUntil { page.lastLoadDataWithBaseURL != null }
        assertTrue(page.lastLoadDataWithBaseURL.data.contains("Terms of use"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_actions)!!.visibility)

        activity.findViewById<View>(R.id.continue_button)!!.performClick()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(server.requests().contains("POST /terms/accept"))
    }

    @Test
    fun webPageOpensTheDocumentsAddress() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("view_activity", Documents.PRIVACY_POLICY.ordinal)
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals(Documents.PRIVACY_POLICY.url, shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun maintenanceOpensItsScreenWhichClosesWhenTheServerIsBack() {
        signIn()
        server.setMaintenance(true)
        Robolectric.buildActivity(TermsAndConditionsActivity::class.java).setup()
        waitUntil { MaintenanceActivity::class.java.name in started() }

        val maintenance = Robolectric.buildActivity(MaintenanceActivity::class.java).setup().get()
        server.setMaintenance(false)
        maintenance.findViewById<View>(R.id.button_refresh)!!.performClick()
        waitUntil { maintenance.isFinishing }
        assertTrue(server.requests().contains("GET /coffee"))
    }

    @Test
    fun refusedAppVersionOpensTheUpdateScreen() {
        signIn()
        server.setMinimumClientVersion("99.0")
        Robolectric.buildActivity(TermsAndConditionsActivity::class.java).setup()
        waitUntil { InAppUpdateActivity::class.java.name in started() }
    }
}
