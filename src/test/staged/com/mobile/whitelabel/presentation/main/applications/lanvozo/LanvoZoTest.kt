package com.mobile.whitelabel.presentation.main.applications.lanvozo

import android.content.Intent
import applications2.ActionToApplicationDetails
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.main.application.ApplicationActivity
import com.mobile.whitelabel.presentation.main.applications.lanvozo.view.LanvoZoViewFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J15 (income verification add-on): the landlord asked the application for an income verification
 * and the pay stub is in; from the application's details the tenant opens it and sees its documents.
 */
class LanvoZoTest : JobTest() {

    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** A request whose answer is not a JSON object. */
    private fun raw(method: String, path: String, body: String, token: String) {
        val c = java.net.URL(server.url() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", "Bearer $token")
        c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
        check(c.responseCode < 400) { "$path: ${c.responseCode}" }
    }

    @Test
    fun incomeVerificationOpensFromTheApplicationAndShowsItsDocuments() {
        val token = signIn()
        val applicationId = call("POST", "applications/apply", """{"listing_id":"2001"}""", token).get("application_id").asInt
        raw("PUT", "applications/$applicationId/sign", """{"initials":"TT","dataUrl":"data:image/png;base64,iVBORw0KGgo="}""", token)
        raw("PUT", "applications/$applicationId/submit", "{}", token)
        val verificationId = call("POST", "testing/income_verifications",
            """{"application_id":"$applicationId","status":"in_process","pay_stubs":["paystub-may.pdf"]}""", token)
            .get("income_verification_id").asInt

        // As the applications list opens a row: the application's details.
        val details = Robolectric.buildActivity(ApplicationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ApplicationActivity::class.java)
                .putExtras(ActionToApplicationDetails(applicationId).arguments)).setup().get()
        val title = details.getString(R.string.income_verification)
        lateinit var row: View
        waitUntil {
            val holder = details.findViewById<ViewGroup>(R.id.screening_report_holder)
            val found = holder?.let { h -> (0 until h.childCount).map { h.getChildAt(it) }.firstOrNull { title in texts(it) } }
            if (found != null) row = found
            found?.visibility == View.VISIBLE
        }
        row.performClick()
        val next = shadowOf(details).nextStartedActivity
        assertEquals(LanvoZoActivity::class.java.name, next.component?.className)

        val activity = Robolectric.buildActivity(LanvoZoActivity::class.java, next).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_income_verification) as NavHostFragment
        waitUntil { host.childFragmentManager.primaryNavigationFragment is LanvoZoViewFragment }
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.documents_list)!!
        waitUntil { (0 until list.childCount).any { "paystub-may.pdf" in texts(list.getChildAt(it)) } }
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /applications/income-verification/$verificationId") })
    }
}
