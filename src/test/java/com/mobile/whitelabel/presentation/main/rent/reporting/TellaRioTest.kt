package com.mobile.whitelabel.presentation.main.rent.reporting

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.lease2.ActionToTellaRio
import app.leases.CreditBureauViewModel
import com.google.gson.JsonNull
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.main.MainActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Rent reporting of a subscribed lease is viewed and stopped with a reason; the server cancels it. */
@Config(qualifiers = "w400dp-h2400dp")
class TellaRioTest : JobTest() {
    @Test
    fun viewAndStopReporting() {
        val token = signIn()
        call("POST", "tenant/credit_bureaus/subscriptions", """{"data":{"type":"credit_bureau_subscription","attributes":{"lease_id":"6001","payment_method_id":"7001"}}}""", token)
        // The home loads the leases the tenant reports rent for.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val reporting = KoinJavaComponent.get<CreditBureauViewModel>(CreditBureauViewModel::class.java)
        waitUntil(15_000) { reporting.findLeaseById("6001") != null }

        // Lease details' rent reporting row opens the screen on its lease.
        val intent = Intent(RuntimeEnvironment.getApplication(), TellaRioActivity::class.java).putExtras(ActionToTellaRio("6001").arguments)
        val activity = Robolectric.buildActivity(TellaRioActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        // Stop shows once the lease's subscription has loaded.
        waitUntil { reporting.findCreditBureauInfo("6001")?.subscription != null && activity.findViewById<View>(R.id.stop_rent_reporting)?.isShown == true }
        // The lease line gives the lease's monthly rent.
        assertTrue(texts(host.view).contains("Lease: 415 E 300 S lease / \$1,450 " + activity.getString(R.string.monthly)))
        // The payment method row names the subscription's card: its brand and last four digits.
        waitUntil { activity.findViewById<TextView>(R.id.payment_value)?.text?.toString() == "4242" }
        assertEquals("Visa", activity.findViewById<TextView>(R.id.payment_name)!!.text.toString())
        // The ongoing price and the next payment stand beside their labels; the payment method too.
        assertEquals(listOf("Ongoing reporting", "Next payment", "Payment method"),
            listOf(R.id.row_ongoing, R.id.row_next_payment, R.id.row_payment_method).map { texts(activity.findViewById(it)).first() })
        // The next payment ends the subscription's current month (it started on May 15).
        assertEquals("Jun 15, 2024", activity.findViewById<TextView>(R.id.value_next_payment)!!.text.toString())
        // The details pager is as tall as its page, so the lease card follows the details with no blank between.
        val page = activity.findViewById<View>(R.id.stop_rent_reporting)!!.parent as View
        waitUntil { activity.findViewById<View>(R.id.detailsViewPager)!!.height == page.height }
        activity.findViewById<View>(R.id.stop_rent_reporting)!!.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.rent_reporting_stop }
        val confirm = activity.findViewById<View>(R.id.bottom_navigation)!!.findViewById<View>(R.id.continue_button)!!
        // A reason is required, and at most rent_reporting_stop_reason_limit (500) characters long.
        assertFalse(confirm.isEnabled)
        val reason = activity.findViewById<EditText>(R.id.reason_text)!!
        reason.setText("x".repeat(activity.resources.getInteger(R.integer.rent_reporting_stop_reason_limit) + 1))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(confirm.isEnabled)
        reason.setText("Moving out")
        waitUntil { confirm.isEnabled }
        confirm.performClick()
        waitUntil { server.requests().any { it.startsWith("DELETE /tenant/credit_bureaus/subscriptions/") } }
        waitUntil { host.navController.currentDestination?.id != R.id.rent_reporting_stop }
        assertTrue(call("GET", "tenant/credit_bureaus/subscriptions?filter[lease_id]=6001", null, token).get("data") is JsonNull)
    }
}
