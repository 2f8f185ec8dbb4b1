/*
 * Edits an autopay that already exists. The autopay is created through the API with a
 * five-days-before-due schedule and an end date. The test then goes from the home's upcoming rent
 * to the recurring payment, to the autopay view, and to its set-up through the toolbar option.
 * There it switches the schedule to seven days and saves at checkout. The saved autopay is read
 * back to check that the new schedule was stored and the end date was kept.
 */
package com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.mobile.whitelabel.presentation.main.home.auth.HomeAuthFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** An autopay set up before is edited from its view: another schedule, saved at checkout; the end date stays. */
@Config(qualifiers = "w400dp-h2400dp")
class AutopayEditTest : JobTest() {
    /**
     * Flattens the fragment tree with each parent before its children, so the home inside the nav
     * host is found.
     */
    private fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    /**
     * Lists a view and everything under it, each ViewGroup before its children; a leaf view gives
     * only itself.
     */
    private fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)
    /**
     * Reads the description text inside the row with the given id, which is how the set-up shows
     * its start and end dates.
     */
    private fun text(root: View, id: Int) = root.findViewById<View>(id)!!.findViewById<TextView>(R.id.description)!!.text.toString()

    @Test
    fun editTheScheduleFromTheAutopayView() {
        val token = signIn()
        // The id of the first saved payment source becomes the autopay's source_id.
        val card = call("GET", "payments/stripe_connect/sources", null, token).getAsJsonArray("list")[0].asJsonObject.get("id").asInt
        // The autopay is created before the activity starts, so the home's first load already
        // finds it.
        call("POST", "tenant/transactions/recurrings/autopay", """{"recurring_id":6101,"source_id":$card,"source_type":"UserCustomerSource",
            "client_id":0,"amount":1450.0,"days_before_due":5,"end_date":"Oct 01, 2024","is_enabled":true}""", token)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun home() = all(main.supportFragmentManager.fragments).filterIsInstance<HomeAuthFragment>().firstOrNull()
        waitUntil(15_000) { home()?.invoiceItemsAdapter?.items?.isNotEmpty() == true }
        val host = home()!!.parentFragment as NavHostFragment
        val list = home()!!.requireBinding().upcomingInvoices.invoicesRecyclerView
        waitUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
        // The autopay row reads the manage label only when the recurring payment has an autopay.
        waitUntil { main.findViewById<TextView>(R.id.autopay_value)?.text?.toString() == main.getString(R.string.manage) }
        main.findViewById<View>(R.id.row_autopay)!!.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.autopay_view }
        // The topmost fragment in the nav host is the autopay view, and its toolbar option leads
        // to the set-up.
        host.childFragmentManager.fragments.last().requireView().findViewById<View>(R.id.toolbar)!!.findViewById<View>(R.id.option)!!.performClick()

        // The set-up opens on the saved autopay: its schedule and its end date.
        waitUntil { host.navController.currentDestination?.id == R.id.autopay_setup }
        val setup = host.childFragmentManager.fragments.last().requireView()
        // The set-up must start from the saved values, not from its own defaults.
        assertEquals("5 days before due", setup.findViewById<TextView>(R.id.autopay_schedule)!!.text.toString())
        assertEquals("May 27, 2024", text(setup, R.id.start_date))
        assertEquals("Oct 01, 2024", text(setup, R.id.end_date))

        setup.findViewById<View>(R.id.autopay_schedule)!!.performClick()
        var seven: View? = null
        waitUntil {
            // Of all the clickable views whose subtree holds the seven-day text, the last one in
            // depth-first order is the deepest, which is the row itself and not a container around
            // it.
            seven = ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> views(d).lastOrNull { v -> v.hasOnClickListeners() && views(v).any { (it as? TextView)?.text?.toString() == "7 days before due" } } }
            seven != null
        }
        seven!!.performClick()
        // Moving from five to seven days before due moves the start date two days earlier.
        waitUntil { text(setup, R.id.start_date) == "May 25, 2024" }

        setup.findViewById<View>(R.id.button_continue)!!.performClick()
        // The set-up starts the checkout for a result, so its intent comes from
        // nextStartedActivityForResult.
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        waitUntil { checkout.findViewById<TextView>(R.id.number)?.text?.toString() == "4242" }
        checkout.findViewById<View>(R.id.pay_now)!!.performClick()
        // Editing sends a PUT to the existing autopay, not the POST that creates one.
        waitUntil { server.requests().any { it.startsWith("PUT /tenant/transactions/recurrings/autopay/") } }
        val saved = call("GET", "tenant/transactions/recurrings/6101", null, token).getAsJsonObject("autopay")
        assertEquals(7, saved.get("days_before_due").asInt)
        // The end date was sent in month-name form and comes back unchanged in MM/dd/yyyy form.
        assertEquals("10/01/2024", saved.get("end_date").asString)
    }
}
