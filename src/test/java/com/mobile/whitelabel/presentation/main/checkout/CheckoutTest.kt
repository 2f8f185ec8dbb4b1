/*
 * Starts the checkout screen under Robolectric the way its callers do: from the transaction
 * details' pay now, or directly with setup data for a rent invoice, an application fee or a rent
 * reporting subscription. Each test signs in against the test server and waits for the saved card
 * ending 4242 to load. It then works the list, price dialog, payment chooser or coupon dialog.
 * Payment tests press pay now, wait for the capture request and success dialog, and check the
 * server's balance or fee flag afterwards. Coupon tests share one setup that stops right after
 * Apply is pressed.
 */
package com.mobile.whitelabel.presentation.main.checkout

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.assertReadsDown
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.models.CheckoutSetupData
import com.mobile.whitelabel.models.jsonapi.transaction.CreditBureauData
import com.mobile.whitelabel.models.jsonapi.transaction.CreditBureauDetails
import com.mobile.whitelabel.models.jsonapi.transaction.CreditBureauPrice
import com.mobile.whitelabel.models.rent.CheckoutTellaRioData
import com.mobile.whitelabel.presentation.main.checkout.adapter.services.edit.EditPriceDialogFragment
import com.mobile.whitelabel.presentation.main.checkout.coupon.CouponDialogFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionActivity
import com.mobile.whitelabel.presentation.main.MainActivity
import app.leases.FlagViewModel
import org.koin.java.KoinJavaComponent

/**
 * Checkout, started as its callers start it: rent paid with the saved card (from transaction details' "pay now"), or with
 * the saved bank account chosen in the list; part of the rent after editing the price; the application fee (apply
 * now); a coupon on the rent reporting checkout, and an unknown coupon refused.
 */
@Config(qualifiers = "w400dp-h1600dp")
class CheckoutTest : JobTest() {

    /**
     * Finds the first unpaid transaction named Rent and returns its id and balance. first throws
     * if the server lists no such invoice.
     */
    private fun openInvoice(token: String): Pair<Int, Double> {
        val list = call("GET", "transactions?filter[status]=unpaid", null, token).getAsJsonArray("data")
        val rent = list.map { it.asJsonObject }.first { it.getAsJsonObject("attributes").get("name").asString == "Rent" }
        return rent.get("id").asInt to rent.getAsJsonObject("attributes").get("balance").asDouble
    }

    /**
     * Puts the setup data under setup_data and drives the activity through setup() before
     * returning it, so its views can be looked up at once.
     */
    private fun start(setup: CheckoutSetupData) = Robolectric.buildActivity(CheckoutActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java).putExtras(bundleOf("setup_data" to setup))).setup().get()

    @Test
    fun payRentWithSavedCard() {
        val token = signIn()
        val (id, _) = openInvoice(token)
        // the home loads the tenant's landlords, whom the details check before offering "pay now"
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The check uses a longer limit of 15_000 because the shared FlagViewModel from Koin must
        // report enabled before the details screen offers pay now.
        waitUntil(15_000) { KoinJavaComponent.get<FlagViewModel>(FlagViewModel::class.java).enabled.value == true }
        // the invoice's details, as its row opens them: "pay now" starts the checkout
        val details = Robolectric.buildActivity(TransactionActivity::class.java, Intent(RuntimeEnvironment.getApplication(), TransactionActivity::class.java)
            .putExtra("transaction_id", id)).setup().get()
        val payNow = details.findViewById<View>(R.id.button_pay_now)!!
        waitUntil { payNow.isShown && payNow.isEnabled }
        // The no-payment-order layout is gone, so the invoice is shown as payable.
        assertEquals(View.GONE, details.findViewById<View>(R.id.no_payment_order_layout)!!.visibility)
        payNow.performClick()
        // The Intent that pay now fired is taken from the details' shadow, so the checkout gets
        // exactly the extras the details screen put in.
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.checkout_list)!!
        // It waits for one row, the rent, and for the card's digits before paying.
        waitUntil { (list.adapter?.itemCount ?: 0) == 1 && activity.findViewById<TextView>(R.id.number)!!.text.toString() == "4242" }
        assertEquals(true, activity.findViewById<View>(R.id.pay_now)!!.isEnabled)

        activity.findViewById<View>(R.id.pay_now)!!.performClick()
        paidWithSuccess(activity)
        val after = call("GET", "transactions/$id", null, token).getAsJsonObject("data").getAsJsonObject("attributes")
        // The whole balance was paid, so the server reports zero, within 0.001.
        assertEquals(0.0, after.get("balance").asDouble, 0.001)
    }

    @Test
    fun payRentWithTheSavedBankAccountChosenInTheList() {
        val token = signIn()
        // The bank account is added as a saved source before the checkout loads, so the chooser
        // can list it beside the card.
        call("POST", "payments/stripe_connect/sources", """{"type":"bank_account","details":{"bank_name":"Canyon Bank","account_name":"Household"}}""", token)
        val (id, balance) = openInvoice(token)
        val activity = start(CheckoutSetupData(id = id, userId = 100, balance = balance, name = "Rent", transactionType = CheckoutTypes.TRANSACTION))
        val number = activity.findViewById<TextView>(R.id.number)!!
        waitUntil { number.text.toString() == "4242" }
        activity.findViewById<View>(R.id.chooser)!!.performClick()
        var row: View? = null
        waitUntil {
            // Searches the latest dialog's view tree for the last clickable view whose texts
            // include the account's digits 6789. The click goes there rather than to a text view
            // inside the row.
            row = ShadowDialog.getLatestDialog()?.window?.decorView?.let { d -> allViews(d).lastOrNull { v -> v.hasOnClickListeners() && texts(v).contains("6789") } }
            row != null
        }
        row!!.performClick()
        // The chooser shows the bank account once the row's click is handled.
        waitUntil { number.text.toString() == "6789" }
        // The Debit badge stands in its holder, which the code shows for a debit card only.
        assertFalse(activity.findViewById<View>(R.id.payment_chooser)!!.findViewById<View>(R.id.status)!!.isShown)

        activity.findViewById<View>(R.id.pay_now)!!.performClick()
        // The bank payment is seen as a request ending in /transfer, not through paidWithSuccess,
        // which waits for /capture.
        waitUntil { server.requests().any { it.endsWith("/transfer") } }
        // The server is polled until the invoice's balance is exactly zero.
        waitUntil { call("GET", "transactions/$id", null, token).getAsJsonObject("data").getAsJsonObject("attributes").get("balance").asDouble == 0.0 }
    }

    @Test
    fun payTheApplicationFee() {
        val token = signIn()
        // Applying to listing 2001 gives an application whose fee the checkout charges.
        val applicationId = call("POST", "applications/apply", """{"listing_id":2001}""", token).get("application_id").asInt
        // as apply now starts it (Application.getCheckoutSetupData)
        val activity = start(CheckoutSetupData(id = applicationId, address = "415 E 300 S, Salt Lake City, UT 84111", name = "Lena Lindqvist",
            transactionType = CheckoutTypes.APPLICATION_FEE))
        val list = activity.findViewById<RecyclerView>(R.id.checkout_list)!!
        // The application fee checkout loads three rows before the card's digits show.
        waitUntil { list.adapter?.itemCount == 3 && activity.findViewById<TextView>(R.id.number)!!.text.toString() == "4242" }
        assertEquals(35.0.formattedPrice(), activity.findViewById<TextView>(R.id.total_value)!!.text.toString())
        // The total's label stands beside its value
        assertEquals(listOf(activity.getString(R.string.total), 35.0.formattedPrice()), texts(activity.findViewById(R.id.total_holder)))
        // The tenant has a card: no payment-method warning, no rent reporting note (blank lines before)
        assertFalse(activity.findViewById<View>(R.id.warning_title)!!.isShown)
        assertFalse(activity.findViewById<View>(R.id.additional_info)!!.isShown)
        // the warning stands in the holder the code shows when there is none (the binding's holder: the first by that id)
        assertSame(activity.requireBinding().holder, activity.findViewById<View>(R.id.warning_title)!!.parent)
        // the fee reads right under the list's last row: no blank gap between them
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        val last = list.getChildAt(list.childCount - 1)
        // The gap from the last row's bottom to the fee's top must be under one row height. With
        // 48-tall rows ending at 600, the fee must start above 648.
        assertTrue(top(activity.findViewById(R.id.fee)!!) - (top(last) + last.height) < last.height)

        activity.findViewById<View>(R.id.pay_now)!!.performClick()
        paidWithSuccess(activity)
        val meta = call("GET", "applications/$applicationId", null, token).getAsJsonObject("data").getAsJsonObject("meta")
        // After paying, the server no longer asks for the fee.
        assertEquals(false, meta.get("should_pay_fee").asBoolean)
    }

    @Test
    fun payPartOfTheRentAfterEditingThePrice() {
        val token = signIn()
        val (id, balance) = openInvoice(token)
        val activity = start(CheckoutSetupData(id = id, userId = 100, balance = balance, name = "Rent", transactionType = CheckoutTypes.TRANSACTION))
        val list = activity.findViewById<RecyclerView>(R.id.checkout_list)!!
        waitUntil { list.findViewHolderForAdapterPosition(0) != null && activity.findViewById<TextView>(R.id.number)!!.text.toString() == "4242" }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is EditPriceDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<EditPriceDialogFragment>().single()
        // Title, field, then Save.
        with(dialog.requireView()) { assertReadsDown(findViewById(R.id.title), findViewById(R.id.input), findViewById(R.id.button)) }
        // 500 is typed directly, with no focus change, before Save is pressed.
        dialog.requireView().findViewById<EditText>(R.id.input)!!.setText("500")
        dialog.requireView().findViewById<View>(R.id.button)!!.performClick()
        val total = activity.findViewById<TextView>(R.id.total_value)!!
        // The total becomes the edited price once the dialog saves it.
        waitUntil { total.text.toString() == 500.0.formattedPrice() }

        activity.findViewById<View>(R.id.pay_now)!!.performClick()
        paidWithSuccess(activity)
        val after = call("GET", "transactions/$id", null, token).getAsJsonObject("data").getAsJsonObject("attributes")
        // Only 500 was paid, so with a balance of 1200.0 the server reports 700.0.
        assertEquals(balance - 500, after.get("balance").asDouble, 0.001)
    }

    /** A rent reporting checkout (as the rent reporting info step starts it: ongoing reporting only) with [code] entered as coupon. */
    private fun reportingCheckoutWithCoupon(code: String): CheckoutActivity {
        signIn()
        // Ongoing and back rent prices are given, but includeOngoingRentReport alone is set. So
        // the total checked below is the ongoing 4.95.
        val price = CreditBureauPrice(ongoing = 4.95, backRent = 29.95)
        val reporting = CheckoutTellaRioData(leaseId = "6001", firstName = "Tom", lastName = "Tenner", includeOngoingRentReport = true,
            ongoingText = "/month", creditBureauData = CreditBureauData(price, CreditBureauDetails()))
        val activity = start(CheckoutSetupData(transactionType = CheckoutTypes.SUBSCRIPTION, tellaRioData = reporting))
        waitUntil { activity.findViewById<TextView>(R.id.number)!!.text.toString() == "4242" }
        assertEquals(4.95.formattedPrice(), activity.findViewById<TextView>(R.id.total_value)!!.text.toString())

        // The coupon section's own button opens the coupon dialog.
        activity.findViewById<View>(R.id.coupon)!!.findViewById<View>(R.id.button)!!.performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is CouponDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CouponDialogFragment>().single()
        with(dialog.requireView()) { assertReadsDown(findViewById(R.id.title), findViewById(R.id.input), findViewById(R.id.button)) }
        // Apply waits for a code: the field is empty as the dialog opens.
        assertFalse(dialog.requireView().findViewById<View>(R.id.button)!!.isEnabled)
        dialog.requireView().findViewById<EditText>(R.id.input)!!.setText(code)
        dialog.requireView().findViewById<View>(R.id.button)!!.performClick()
        return activity
    }

    @Test
    fun unknownCouponIsRefusedAndThePriceStays() {
        val activity = reportingCheckoutWithCoupon("BOGUS")
        // The refusal arrives as a dialog with this text, so the test polls the latest dialog
        // until it shows.
        waitUntil { ShadowDialog.getLatestDialog()?.let { d -> texts(d.window!!.decorView).contains("The coupon is not valid.") } == true }
        // one refusal: its OK closes it and none is left
        val refusals = ShadowDialog.getShownDialogs().distinct().filter { it.isShowing && texts(it.window!!.decorView).contains("The coupon is not valid.") }
        // distinct drops a dialog recorded more than once, so exactly one showing refusal must
        // remain.
        assertEquals(1, refusals.size)
        // The test clicks the clickable view whose only text is Ok.
        allViews(refusals[0].window!!.decorView).first { it.hasOnClickListeners() && texts(it) == listOf("Ok") }.performClick()
        // Idling the main looper lets the dismissal run before the test checks that no dialog is
        // still showing.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertEquals(4.95.formattedPrice(), activity.findViewById<TextView>(R.id.total_value)!!.text.toString())
        // No coupon was applied, so its item row stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.coupon)!!.findViewById<View>(R.id.item)!!.visibility)
    }

    @Test
    fun couponLowersTheRentReportingPrice() {
        val activity = reportingCheckoutWithCoupon("welcome10")
        val total = activity.findViewById<TextView>(R.id.total_value)!!
        val coupon = activity.findViewById<View>(R.id.coupon)!!
        // 10 percent off 4.95 is 4.95 minus 0.495, that is 4.455, compared after formattedPrice.
        waitUntil { total.text.toString() == (4.95 - 4.95 * 10 / 100).formattedPrice() }
        assertEquals("-10%", coupon.findViewById<TextView>(R.id.coupon_value)!!.text.toString())
        // The entered code reached the server as a POST to /subscription/coupons.
        assertTrue(server.requests().contains("POST /subscription/coupons"))
    }

    /** The payment was captured and the success message is shown. */
    private fun paidWithSuccess(activity: CheckoutActivity) {
        val success = activity.getString(R.string.success_checkout_text)
        // Both must hold: a request containing /capture, and the success text in the latest
        // dialog.
        waitUntil { server.requests().any { it.contains("/capture") } && ShadowDialog.getLatestDialog()?.let { d -> texts(d.window!!.decorView).contains(success) } == true }
    }
}
