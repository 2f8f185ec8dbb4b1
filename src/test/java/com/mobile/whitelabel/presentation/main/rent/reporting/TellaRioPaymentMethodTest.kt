/*
 * Runs the rent reporting payment-method change end to end against the test server. It seeds a
 * card-paid subscription and a saved bank source over HTTP, then sets up MainActivity so the
 * shared CreditBureauViewModel loads lease 6001, and opens TellaRioActivity on that lease. It taps
 * the payment method row, picks the bank in the sheet, gives a billing address through the address
 * search and confirms. It then checks the server's stored subscription, the view model and the
 * screen. Each step waits, because loading, dialogs and fragments arrive asynchronously.
 */
package com.mobile.whitelabel.presentation.main.rent.reporting

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.address.SearchAddressDialogFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.view.adapter.fragment.address.AddressBottomSheet
import app.lease2.ActionToTellaRio
import app.leases.CreditBureauViewModel
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.main.MainActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The rent reporting view changes the subscription's payment method to another saved one, giving the billing address a bank account needs. */
@Config(qualifiers = "w400dp-h2400dp")
class TellaRioPaymentMethodTest : JobTest() {
    /**
     * Flattens a view tree depth-first, each parent before its children, so a dialog's whole tree
     * can be searched for text; a plain View yields only itself.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun changesPaymentMethod() {
        val token = signIn()
        // Reporting paid with the saved card; a bank account saved too.
        call("POST", "tenant/credit_bureaus/subscriptions", """{"data":{"type":"credit_bureau_subscription","attributes":{"lease_id":"6001","payment_method_id":"pm_standin_4242"}}}""", token)
        val bank = call("POST", "payments/stripe_connect/sources", """{"type":"bank_account","details":{"bank_name":"Stand-in Bank"}}""", token)
        // The new source's first saved method gives the gateway id that the subscription must end
        // up with.
        val bankMethod = bank.getAsJsonArray("paymentMethods")[0].asJsonObject.get("gateway_method_id").asString
        // MainActivity is set up first so the view model loads the leases; the screen is opened
        // only after lease 6001 is known, with a longer 15-second wait.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val reporting = KoinJavaComponent.get<CreditBureauViewModel>(CreditBureauViewModel::class.java)
        waitUntil(15_000) { reporting.findLeaseById("6001") != null }
        // ActionToTellaRio's arguments go in as intent extras, so the activity starts on lease
        // 6001.
        val intent = Intent(RuntimeEnvironment.getApplication(), TellaRioActivity::class.java).putExtras(ActionToTellaRio("6001").arguments)
        val activity = Robolectric.buildActivity(TellaRioActivity::class.java, intent).setup().get()

        // The payment method row opens the saved methods once they are loaded.
        waitUntil { activity.findViewById<View>(R.id.row_payment_method)?.let { it.isShown && it.hasOnClickListeners() } == true }
        activity.findViewById<View>(R.id.row_payment_method)!!.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The latest dialog's decor view holds the sheet's entire view tree.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        waitUntil { views(sheet).filterIsInstance<TextView>().any { it.text.contains("6789") } }
        // The TextView that matches may not be clickable itself, so the walk climbs its parents to
        // the first view with a click listener, which is the method's row.
        views(sheet).filterIsInstance<TextView>().first { it.text.contains("6789") }.let { row -> generateSequence(row as View) { it.parent as? View }.first { it.hasOnClickListeners() } }.performClick()

        // No billing address is known yet: it is asked for, picked in the address search, and goes with the subscription.
        fun <T : Fragment> shown(c: Class<T>): T { waitUntil { activity.supportFragmentManager.fragments.any { c.isInstance(it) && it.view != null } }; return activity.supportFragmentManager.fragments.filterIsInstance(c).first() }
        // shown() waits until a fragment of the class is attached with a view and then returns the
        // first one.
        val address = shown(AddressBottomSheet::class.java).requireView()
        address.findViewById<View>(R.id.billing_address)!!.performClick()
        val search = shown(SearchAddressDialogFragment::class.java).requireView()
        search.findViewById<EditText>(R.id.search)!!.setText("Provo")
        val results = search.findViewById<RecyclerView>(R.id.find_result_list)!!
        // The search for "Provo" must give exactly one result before it is tapped.
        waitUntil { results.childCount == 1 }
        results.getChildAt(0).performClick()
        // Continue enables only once the picked address is set.
        waitUntil { address.findViewById<View>(R.id.button_continue)!!.isEnabled }
        address.findViewById<View>(R.id.button_continue)!!.performClick()

        // The PATCH is awaited first; the GET below then polls until the server's stored
        // subscription has the bank's id.
        waitUntil { server.requests().any { it.startsWith("PATCH /tenant/credit_bureaus/subscriptions/") } }
        waitUntil { call("GET", "tenant/credit_bureaus/subscriptions?filter[lease_id]=6001", null, token).getAsJsonObject("data")
            .getAsJsonObject("attributes").get("payment_method_id").asString == bankMethod }
        // The shared view model must hold the new id too, not just the server.
        assertEquals(bankMethod, reporting.findCreditBureauInfo("6001")?.subscription?.paymentMethodId)
        assertEquals("200 Main St", call("GET", "tenant/credit_bureaus/subscriptions?filter[lease_id]=6001", null, token).getAsJsonObject("data")
            .getAsJsonObject("attributes").getAsJsonObject("address").get("street_address").asString)
        // The screen names the new method.
        waitUntil { activity.findViewById<TextView>(R.id.payment_value)?.text?.toString() == "6789" }
    }
}
