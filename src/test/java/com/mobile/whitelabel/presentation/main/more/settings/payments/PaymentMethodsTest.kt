/*
 * Drives the settings payments screen and the manual bank account form through Robolectric, then
 * checks the outcome both on screen and through JobTest's server. The first test opens settings
 * directly on payments and switches the pager to the bank tab. It captures the activity started
 * for a result, runs that activity itself and hands its result back to settings. The second test
 * runs the form alone and checks that its action button follows whether the two account number
 * fields match.
 */
package com.mobile.whitelabel.presentation.main.more.settings.payments

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.presentation.main.more.settings.SettingsActivity
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.manual.ManualBankAccountActivity
import com.mobile.whitelabel.presentation.main.more.settings.payments.main.PaymentsMainFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The saved methods are listed per tab; a bank account typed by hand, once authorised, is saved and listed. */
class PaymentMethodsTest : JobTest() {

    /**
     * Returns null until the tab whose PaymentsMainFragment has the given type exists and has a
     * view, so callers poll it inside waitUntil.
     */
    private fun list(payments: PaymentsFragment, type: PaymentTypes): RecyclerView? =
        payments.childFragmentManager.fragments.filterIsInstance<PaymentsMainFragment>()
            .firstOrNull { it.paymentType == type }?.view?.findViewById(R.id.recycler_view)

    @Test
    fun listAndAddBankAccountByHand() {
        val token = signIn()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java).putExtra("isOpenPayments", true)).setup().get()
        val host = settings.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val payments = host.childFragmentManager.fragments.first() as PaymentsFragment
        // Waiting for the card tab's single row makes sure the payments screen has loaded before
        // the pager is switched.
        waitUntil { list(payments, PaymentTypes.CARD)?.adapter?.itemCount == 1 }

        // Moving the pager creates the other tab's fragment, whose bank list is expected to start
        // with no rows.
        payments.requireView().findViewById<ViewPager2>(R.id.view_pager)!!.currentItem = 1
        waitUntil { list(payments, PaymentTypes.BANK_ACCOUNT)?.adapter?.itemCount == 0 }
        (list(payments, PaymentTypes.BANK_ACCOUNT)!!.parent as View).findViewById<View>(R.id.addNewButton)!!.performClick()
        // Robolectric records the activity started for a result instead of launching it, so the
        // test builds ManualBankAccountActivity from that intent itself.
        val started = shadowOf(settings).nextStartedActivityForResult
        assertEquals(ManualBankAccountActivity::class.java.name, started.intent.component?.className)

        val manual = Robolectric.buildActivity(ManualBankAccountActivity::class.java, started.intent).setup().get()
        mapOf(R.id.routing_number to "110000000", R.id.account_number to "000111222333", R.id.confirm_account_number to "000111222333",
            R.id.account_name to "Household", R.id.account_holder_name to "Tom Tenner").forEach { (id, text) ->
            manual.findViewById<EditText>(id)!!.setText(text)
        }
        waitUntil { manual.findViewById<View>(R.id.button_action)!!.isEnabled }
        manual.findViewById<View>(R.id.button_action)!!.performClick()
        // The first press submits the details and the form then shows a description view; the
        // second press on the same button ends with the activity finishing.
        waitUntil { manual.findViewById<View>(R.id.description) != null }
        manual.findViewById<View>(R.id.button_action)!!.performClick()
        waitUntil { manual.isFinishing }
        // Passes the form's result code and data back to settings as the system would, so the
        // payments screen can react to it.
        shadowOf(settings).receiveResult(started.intent, shadowOf(manual).resultCode, shadowOf(manual).resultIntent)

        waitUntil { list(payments, PaymentTypes.BANK_ACCOUNT)?.adapter?.itemCount == 1 }
        val saved = call("GET", "payments/stripe_connect/sources?type=bank_account", null, token).getAsJsonArray("list")
        // The typed account number 000111222333 ends in 2333, which the saved account's last4 must
        // match.
        assertEquals("2333", saved[0].asJsonObject.get("last4").asString)
        assertEquals(Activity.RESULT_OK, shadowOf(manual).resultCode)
    }

    @Test
    fun mismatchedAccountNumbersKeepTheFormClosed() {
        signIn()
        // as the bank accounts tab opens it
        val manual = Robolectric.buildActivity(ManualBankAccountActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ManualBankAccountActivity::class.java).putExtra("isInstantVerificationEnabled", false)).setup().get()
        val button = manual.findViewById<View>(R.id.button_action)!!
        mapOf(R.id.routing_number to "110000000", R.id.account_number to "000111222333", R.id.confirm_account_number to "000111222334",
            R.id.account_name to "Household", R.id.account_holder_name to "Tom Tenner").forEach { (id, text) ->
            manual.findViewById<EditText>(id)!!.setText(text)
        }
        // Runs pending main-looper work so the button reflects the typed fields, where
        // 000111222333 and 000111222334 differ.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(false, button.isEnabled)
        manual.findViewById<EditText>(R.id.confirm_account_number)!!.setText("000111222333")
        waitUntil { button.isEnabled }
    }
}
