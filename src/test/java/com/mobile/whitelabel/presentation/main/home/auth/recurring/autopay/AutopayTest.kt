/*
 * Covers autopay on the home's recurring rent: setting it up through the set-up screen and
 * checkout, being unable to set it up with no saved card, viewing it, and turning it off from the
 * view or from a lease. The helper openAutopayFromTheHome walks from the home's first upcoming
 * invoice to the autopay row and returns the screen the nav host shows next. An existing autopay
 * is created through the API with the sign-in token. Dialogs are found through ShadowDialog, and
 * their buttons are chosen by their text. Results are checked against the request log and against
 * the recurring payment as the API returns it afterwards.
 */
package com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.assertReadsDown
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.mobile.whitelabel.presentation.main.home.auth.HomeAuthFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionActivity
import com.mobile.whitelabel.presentation.main.rent.leases.details.LeaseDetailsActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Locale
import rent.ActionToLeaseDetails

/** Autopay of the home's recurring rent: set up (schedule, dates, the saved card at checkout), and viewed. */
@Config(qualifiers = "w400dp-h2400dp")
class AutopayTest : JobTest() {
    /**
     * Flattens the fragment tree with each parent before its children, so the home is found inside
     * its nav host.
     */
    private fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** Opens the home's upcoming rent and taps its autopay row once it reads [label]; gives the screen it opens. */
    private fun openAutopayFromTheHome(label: Int, destination: Int): Pair<MainActivity, Fragment> {
        // Each call builds a new MainActivity, so the home loads from scratch against whatever the
        // test has already stored through the API.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun home() = all(main.supportFragmentManager.fragments).filterIsInstance<HomeAuthFragment>().firstOrNull()
        waitUntil(15_000) { home()?.invoiceItemsAdapter?.items?.isNotEmpty() == true }
        val host = home()!!.parentFragment as NavHostFragment
        val list = home()!!.requireView().findViewById<View>(R.id.upcoming_invoices)!!.findViewById<RecyclerView>(R.id.invoices_recycler_view)!!
        waitUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
        // The label waited for is a string resource: set_up when there is no autopay yet, manage
        // when there is one; the tap waits for the row to show it.
        waitUntil { main.findViewById<TextView>(R.id.autopay_value)?.text?.toString() == main.getString(label) }
        main.findViewById<View>(R.id.row_autopay)!!.performClick()
        waitUntil { host.navController.currentDestination?.id == destination }
        // The nav host's last child fragment is the destination just reached.
        return main to host.childFragmentManager.fragments.last()
    }

    @Test
    fun setUpAutopayFromTheHome() {
        val token = signIn()
        val (main, setup) = openAutopayFromTheHome(R.string.set_up, R.id.autopay_setup)

        // Three days before the 1st of June (the schedule's default); the end is one of the payment dates after it.
        val start = setup.requireView().findViewById<View>(R.id.start_date)!!.findViewById<TextView>(R.id.description)!!
        val end = setup.requireView().findViewById<View>(R.id.end_date)!!.findViewById<TextView>(R.id.description)!!
        // With the default schedule, the start date falls three days before the first due date.
        assertEquals("May 29, 2024", start.text.toString())
        val shownEnd = end.text.toString()
        // The end date is only checked as the first of some later month in the same year, since
        // the set-up picks it from the payment dates.
        assertTrue(shownEnd, shownEnd.matches(Regex("(Jun|Jul|Aug|Sep|Oct|Nov|Dec) 01, 2024")))
        // Start before End, then what the tenant authorizes (and whom), then Continue.
        val authorize = setup.requireView().findViewById<TextView>(R.id.continuing_authorize)!!
        assertTrue(authorize.text.toString(), authorize.text.contains("you authorize this app to charge the chosen payment method"))
        // The authorization text must come between the dates and Continue, so it is read before
        // the button.
        assertReadsDown(start, end, authorize, setup.requireView().findViewById(R.id.button_continue)!!)

        setup.requireView().findViewById<View>(R.id.button_continue)!!.performClick()
        // The set-up starts the checkout for a result, and the same intent is used again when the
        // result is handed back.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        // The checkout is ready once the saved card's last four digits show.
        waitUntil { checkout.findViewById<TextView>(R.id.number)?.text?.toString() == "4242" }
        assertTrue(checkout.findViewById<View>(R.id.pay_now)!!.isEnabled)
        checkout.findViewById<View>(R.id.pay_now)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("POST /tenant/transactions/recurrings/autopay") } }

        val saved = call("GET", "tenant/transactions/recurrings/6101", null, token).getAsJsonObject("autopay")
        // The schedule was left at its default, so three days is what gets saved.
        assertEquals(3, saved.get("days_before_due").asInt)
        // The shown end date is turned from MMM dd, yyyy into the server's MM/dd/yyyy form;
        // Locale.ENGLISH keeps the month names parseable whatever the default locale is.
        val endAsSaved = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).parse(shownEnd)!!)
        assertEquals(endAsSaved, saved.get("end_date").asString)
        // The set-up is confirmed; its button closes the checkout, and the set-up closes on the result.
        waitUntil { texts(okDialog().window!!.decorView).contains("Autopay set up successfully") }
        // The confirmation's last shown button is the one that closes the checkout.
        buttons(okDialog().window!!.decorView).last().performClick()
        waitUntil { checkout.isFinishing }
        // Activities built separately don't pass results to each other, so the checkout's result
        // code and intent are handed to the main activity here.
        shadowOf(main).receiveResult(intent, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        // The set-up leaving the nav host shows that it acted on the result.
        waitUntil { !setup.isAdded }
        assertFalse(main.isFinishing)
    }

    /** A tenant without the renters insurance their lease asks for has no rent on the home; autopay turned off from the lease leaves the home standing. */
    @Test
    fun autopayTurnedOffFromTheLeaseWithNoRentOnTheHome() {
        // The tenant's renters insurance is dropped first, so the home has no rent to show.
        server.dropInsurance(TENANT_EMAIL)
        val token = signIn()
        val card = call("GET", "payments/stripe_connect/sources", null, token).getAsJsonArray("list")[0].asJsonObject.get("id").asInt
        call("POST", "tenant/transactions/recurrings/autopay", """{"recurring_id":6101,"source_id":$card,"source_type":"UserCustomerSource",
            "client_id":0,"amount":1450.0,"days_before_due":5,"end_date":"Oct 01, 2024","is_enabled":true}""", token)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With no rent there are no invoice items to wait for, so the wait only needs the home's
        // view to exist.
        waitUntil(15_000) { all(main.supportFragmentManager.fragments).any { it is HomeAuthFragment && it.view != null } }
        // The lease's financial page lists the rent; a tap opens it, then its autopay.
        val lease = Robolectric.buildActivity(LeaseDetailsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LeaseDetailsActivity::class.java)
            .putExtras(ActionToLeaseDetails("6001").arguments)).setup().get()
        val rows = lease.findViewById<RecyclerView>(R.id.list_items)!!
        // The lease's rows are searched by the financial label, because their order isn't fixed.
        waitUntil { (0 until rows.childCount).any { texts(rows.getChildAt(it)).contains(lease.getString(R.string.financial)) } }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).contains(lease.getString(R.string.financial)) }.performClick()
        fun charges() = lease.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { charges()?.let { it.childCount > 0 && texts(it.getChildAt(0)).contains("Monthly rent") } == true }
        charges()!!.getChildAt(0).performClick()
        // The charge row starts a TransactionActivity, which is built from the intent the lease
        // screen started.
        val recurring = Robolectric.buildActivity(TransactionActivity::class.java, shadowOf(lease).nextStartedActivity).setup().get()
        waitUntil { recurring.findViewById<TextView>(R.id.autopay_value)?.text?.toString() == recurring.getString(R.string.manage) }
        recurring.findViewById<View>(R.id.row_autopay)!!.performClick()
        // The autopay details are loaded once the payment method ends with the card's last four
        // digits.
        waitUntil { recurring.findViewById<TextView>(R.id.payment_method_value)?.text?.endsWith("| 4242") == true }
        recurring.findViewById<View>(R.id.button_disable)!!.performClick()
        var confirm: android.app.Dialog? = null
        // The latest dialog may be a different one, so the shown dialogs are searched for the one
        // showing the disable text.
        waitUntil { confirm = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && texts(it.window!!.decorView).contains(recurring.getString(R.string.disable_autopay)) }; confirm != null }
        buttons(confirm!!.window!!.decorView).first { it.text == recurring.getString(R.string.yes) }.performClick()
        // The disable button going away shows the autopay was turned off on screen; the API is
        // checked after that.
        waitUntil { recurring.findViewById<View>(R.id.button_disable) == null }
        assertFalse(call("GET", "tenant/transactions/recurrings/6101", null, token).has("autopay"))
        // The home's activity must still be running after the autopay is turned off.
        assertFalse(main.isFinishing)
    }

    /**
     * Waits until the latest dialog is showing and then returns it; each call looks it up again.
     */
    private fun okDialog(): android.app.Dialog { waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }; return ShadowDialog.getLatestDialog() }
    /**
     * Only buttons that are shown count, so a hidden button can't be clicked by position.
     */
    private fun buttons(v: View) = allViews(v).filterIsInstance<android.widget.Button>().filter { it.isShown }

    @Test
    fun withoutASavedPaymentMethodAutopayCannotBeSetUp() {
        val token = signIn()
        val card = call("GET", "payments/stripe_connect/sources", null, token).getAsJsonArray("list")[0].asJsonObject.get("id").asInt
        // Deleting the first saved source leaves the checkout with no saved card to choose.
        call("DELETE", "payments/stripe_connect/sources/$card", null, token)
        val (main, setup) = openAutopayFromTheHome(R.string.set_up, R.id.autopay_setup)
        setup.requireView().findViewById<View>(R.id.button_continue)!!.performClick()
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        // Only the "add a card" row is left to choose, and the set-up button stays off.
        waitUntil { checkout.selectedPayment != null }
        assertEquals(PaymentTypes.NEW_CARD, checkout.selectedPayment!!.type)
        assertFalse(checkout.findViewById<View>(R.id.pay_now)!!.isEnabled)
        // With the button off, no autopay is created.
        assertFalse(server.requests().any { it.startsWith("POST /tenant/transactions/recurrings/autopay") })
    }

    @Test
    fun viewTheAutopaySetUp() {
        // The autopay is created as the checkout would send it, with five days before due.
        val token = signIn()
        val card = call("GET", "payments/stripe_connect/sources", null, token).getAsJsonArray("list")[0].asJsonObject.get("id").asInt
        // as the set-up sends it (the checkout's Autopay body)
        call("POST", "tenant/transactions/recurrings/autopay", """{"recurring_id":6101,"source_id":$card,"source_type":"UserCustomerSource",
            "client_id":0,"amount":1450.0,"days_before_due":5,"end_date":"Oct 01, 2024","is_enabled":true}""", token)
        // The manage label leads to the autopay view instead of the set-up.
        val (_, view) = openAutopayFromTheHome(R.string.manage, R.id.autopay_view)

        val v = view.requireView()
        waitUntil { v.findViewById<TextView>(R.id.payment_method_value)!!.text.endsWith("| 4242") }
        // Five days before the first due date is the start the view must show.
        assertEquals("May 27, 2024", v.findViewById<TextView>(R.id.start_date_value)!!.text.toString())
        assertEquals("Oct 01, 2024", v.findViewById<TextView>(R.id.end_date_value)!!.text.toString())
        // Each value reads after its label (the payment method's too); the total's words stand apart from the sum.
        assertTrue(texts(v).toString(), java.util.Collections.indexOfSubList(texts(v), listOf("Start date", "May 27, 2024", "End date", "Oct 01, 2024",
            "Payment method", v.findViewById<TextView>(R.id.payment_method_value)!!.text.toString())) >= 0)
        // The total's words and the dollar sign come before the sum, as one text.
        assertTrue(v.findViewById<TextView>(R.id.total)!!.text.startsWith("Total checkout: $"))

        // Turned off only once confirmed; the screen then closes.
        assertReadsDown(v.findViewById(R.id.start_date_value)!!, v.findViewById(R.id.end_date_value)!!, v.findViewById(R.id.button_disable)!!)
        v.findViewById<View>(R.id.button_disable)!!.performClick()
        assertTrue(texts(okDialog().window!!.decorView).contains(view.getString(R.string.disable_autopay)))
        assertTrue(texts(okDialog().window!!.decorView).contains("Turn off autopay for this recurring charge? Its next invoices will no longer be paid automatically."))
        // Nothing may be sent before the dialog is confirmed.
        assertFalse(server.requests().any { it.endsWith("/disable") })
        buttons(okDialog().window!!.decorView).first { it.text == view.getString(R.string.yes) }.performClick()
        // The view being removed shows it closed after turning the autopay off.
        waitUntil { !view.isAdded }
        // Turning it off is a POST to the autopay's own path ending in /disable.
        assertTrue(server.requests().any { it.startsWith("POST /tenant/transactions/recurrings/autopay/") && it.endsWith("/disable") })
        assertFalse(call("GET", "tenant/transactions/recurrings/6101", null, token).has("autopay"))
    }
}
