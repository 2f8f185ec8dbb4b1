/*
 * Checks that a paid invoice's attachments list its payments' receipts, driving
 * TransactionActivity and CheckoutActivity under Robolectric. Each test signs in first, so the
 * screens and the direct API calls share one session. The details screen then moves through its
 * NavHostFragment to the attachments destination, and every step waits for a visible sign that
 * loading has finished. In the two-part test, payNow runs the checkout in a separately built
 * activity and hands its result back to the details by hand. The test then expects exactly one
 * receipt per payment.
 */
package com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.attachments

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.enums.TransactionFragmentsTypes
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionActivity
import com.tenantcloud.tenant.R
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.widget.EditText
import android.widget.TextView
import app.leases.FlagViewModel
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.mobile.whitelabel.presentation.main.checkout.adapter.services.edit.EditPriceDialogFragment
import org.koin.java.KoinJavaComponent
import org.junit.Assert.assertEquals

/** A paid invoice's attachments list the files of its payments (the receipt). */
@Config(qualifiers = "w400dp-h2400dp")
class TransactionAttachmentsTest : JobTest() {
    @Test
    fun attachmentsOfAPaidInvoice() {
        signIn()
        // The INVOICES destination extra opens the activity on its invoices list, which is the
        // recycler_view that the next lines search.
        val intent = Intent(RuntimeEnvironment.getApplication(), TransactionActivity::class.java).putExtra("destination", TransactionFragmentsTypes.INVOICES)
        val activity = Robolectric.buildActivity(TransactionActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        // The list is looked up again on every call, because the primary navigation fragment and
        // its view change as navigation moves on; a cached reference would point at a stale view.
        fun list() = host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        // The rows are searched among attached child views only, so the list must hold items and
        // must also have laid out at least one row.
        waitUntil { (list()?.adapter?.itemCount ?: 0) >= 4 && list()!!.childCount > 0 }
        (0 until list()!!.childCount).map { list()!!.getChildAt(it) }.first { r -> texts(r).contains(activity.getString(R.string.paid)) }.performClick()
        // A row click navigates asynchronously, so the destination id is checked before any
        // details view is read.
        waitUntil { host.navController.currentDestination?.id == R.id.details }
        // The files are known once the invoice's payments are loaded.
        waitUntil { activity.findViewById<View>(R.id.payments_and_activity)!!.hasOnClickListeners() }
        // The attachments button opens the transaction_attachments destination once the details
        // know their payments.
        activity.findViewById<View>(R.id.attachments)!!.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.transaction_attachments }
        // The attachment list is read from the host's view only after the navigation to the
        // attachments destination has finished.
        val files = host.view!!.findViewById<RecyclerView>(R.id.attachment_list)!!
        // One paid invoice with one payment gives exactly one file, and its label starts with
        // "receipt-".
        waitUntil { (files.adapter?.itemCount ?: 0) == 1 && texts(files).any { it.startsWith("receipt-") } }
    }

    @Test
    fun paidInTwoPartsFromItsDetailsEachReceiptIsListedOnce() {
        // The returned token lets the test call the API directly with the same signed-in tenant.
        val token = signIn()
        // The first unpaid transaction named Rent is used. If there is none, first() throws and
        // the test fails here.
        val rent = call("GET", "transactions?filter[status]=unpaid", null, token).getAsJsonArray("data").map { it.asJsonObject }
            .first { it.getAsJsonObject("attributes").get("name").asString == "Rent" }
        // the home loads the tenant's landlords, whom the details check before offering "pay now"
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The FlagViewModel instance from Koin must report enabled true before the details open;
        // otherwise the details would not offer pay now.
        waitUntil(15_000) { KoinJavaComponent.get<FlagViewModel>(FlagViewModel::class.java).enabled.value == true }
        // The details open on the rent's id, so no list navigation is needed.
        val details = Robolectric.buildActivity(TransactionActivity::class.java, Intent(RuntimeEnvironment.getApplication(), TransactionActivity::class.java)
            .putExtra("transaction_id", rent.get("id").asInt)).setup().get()
        // Part of the rent, then the rest, each with "pay now"; each finished payment reloads the details.
        payNow(details, "500", 1)
        // A null price skips the price dialog, so the checkout pays the remainder left after the
        // first 500; the test then waits for the count of 2.
        payNow(details, null, 2)
        // two payments, each with its receipt
        assertEquals("${details.getString(R.string.attachments)} (2)", texts(details.findViewById(R.id.attachments)).first { it.startsWith(details.getString(R.string.attachments)) })
        // The attachments label has already been checked to read "(2)" before the list is opened.
        details.findViewById<View>(R.id.attachments)!!.performClick()
        val host = details.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        waitUntil { host.navController.currentDestination?.id == R.id.transaction_attachments }
        val files = host.view!!.findViewById<RecyclerView>(R.id.attachment_list)!!
        // The test waits only for a first non-empty load. The exact assert that follows makes a
        // duplicated or missing receipt fail instead of being waited out.
        waitUntil { (files.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, files.adapter!!.itemCount)
    }

    /**
     * "Pay now" on [details]: the checkout pays with the saved card (only [price] when given); its result returns to the
     * details, which load again until they list [payments] payments.
     */
    private fun payNow(details: TransactionActivity, price: String?, payments: Int) {
        // The button exists as soon as the view loads, but it is only used once it is both shown
        // and enabled.
        val payNow = details.findViewById<View>(R.id.button_pay_now)!!
        waitUntil { payNow.isShown && payNow.isEnabled }
        payNow.performClick()
        // This call takes the intent the details just started for a result. Robolectric does not
        // launch that intent, so the test builds the checkout from it.
        val started = shadowOf(details).nextStartedActivityForResult
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, started.intent).setup().get()
        val list = checkout.findViewById<RecyclerView>(R.id.checkout_list)!!
        // The first checkout row must be bound and the card number field must read "4242"; only
        // then has the saved card loaded.
        waitUntil { list.findViewHolderForAdapterPosition(0) != null && checkout.findViewById<TextView>(R.id.number)!!.text.toString() == "4242" }
        if (price != null) {
            // Tapping the first checkout row opens the EditPriceDialogFragment where the part
            // amount is typed.
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            waitUntil { checkout.supportFragmentManager.fragments.any { it is EditPriceDialogFragment } }
            // single() fails if more than one price dialog is attached.
            val dialog = checkout.supportFragmentManager.fragments.filterIsInstance<EditPriceDialogFragment>().single()
            dialog.requireView().findViewById<EditText>(R.id.input)!!.setText(price)
            dialog.requireView().findViewById<View>(R.id.button)!!.performClick()
            // The test waits for the dialog to close, so the new price is applied before pay now
            // is tapped.
            waitUntil { checkout.supportFragmentManager.fragments.none { it is EditPriceDialogFragment } }
        }
        checkout.findViewById<View>(R.id.pay_now)!!.performClick()
        val success = checkout.getString(R.string.success_checkout_text)
        // The success dialog is found by its text, because other dialogs may have been shown
        // earlier.
        waitUntil { ShadowDialog.getLatestDialog()?.let { d -> d.isShowing && texts(d.window!!.decorView).contains(success) } == true }
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.button_ok)!!.performClick()
        // Tapping OK on the success dialog finishes the checkout. The test waits for finishing, so
        // that the result code and intent are final.
        waitUntil { checkout.isFinishing }
        // The checkout's result is passed back to the details by hand, using the same intent they
        // started. The details then reload.
        shadowOf(details).receiveResult(started.intent, shadowOf(checkout).resultCode, shadowOf(checkout).resultIntent)
        // For payments = 2, the label must read "<payments_and_activity> (2)". This shows the
        // reload counted the new payment.
        waitUntil { texts(details.findViewById(R.id.payments_and_activity)).contains("${details.getString(R.string.payments_and_activity)} ($payments)") }
    }
}
