package com.mobile.whitelabel.presentation.main.more.settings.payments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.presentation.main.more.settings.SettingsActivity
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.CreationCardBottomSheet
import com.mobile.whitelabel.presentation.main.more.settings.payments.main.PaymentsMainFragment
import com.stripe.android.view.CardInputWidget
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A card typed into the card form is made a payment method (the payment SDK against the stand-in), saved by the server and listed. */
class AddCardTest : JobTest() {

    private fun cards(payments: PaymentsFragment): RecyclerView? =
        payments.childFragmentManager.fragments.filterIsInstance<PaymentsMainFragment>()
            .firstOrNull { it.paymentType == PaymentTypes.CARD }?.view?.findViewById(R.id.recycler_view)

    /** The payments screen as settings opens it, its card tab's "add" tapped, [number] and [name] typed into the card form and saved. */
    private fun typeACard(number: String, name: String = "Tom Tenner"): Pair<PaymentsFragment, View> {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java).putExtra("isOpenPayments", true)).setup().get()
        val host = settings.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val payments = host.childFragmentManager.fragments.first() as PaymentsFragment
        waitUntil { cards(payments)?.adapter?.itemCount == 1 }

        (cards(payments)!!.parent as View).findViewById<View>(R.id.addNewButton)!!.performClick()
        waitUntil { settings.supportFragmentManager.fragments.any { it is CreationCardBottomSheet } }
        val form = settings.supportFragmentManager.fragments.filterIsInstance<CreationCardBottomSheet>().single().requireView()
        form.findViewById<CardInputWidget>(R.id.card_widget)!!.apply {
            setCardNumber(number)
            setExpiryDate(11, 2031)
            setCvcCode("123")
        }
        form.findViewById<EditText>(R.id.card_name)!!.setText(name)
        form.findViewById<EditText>(R.id.zip)!!.setText("84111")
        form.findViewById<View>(R.id.button_continue)!!.performClick()
        return payments to form
    }

    @Test
    fun addACard() {
        // the payment SDK's API calls go to the stand-in (stubs/stripe-api; JobTest sets app.stripe.url)
        val token = signIn()
        // a one-word name is refused: Continue sends nothing until the full name is typed
        val (payments, form) = typeACard("5555555555554444", "Wren")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.findViewById<EditText>(R.id.card_name)!!.setText("Wren Tenner")
        form.findViewById<View>(R.id.button_continue)!!.performClick()

        waitUntil { cards(payments)?.adapter?.itemCount == 2 }
        val saved = call("GET", "payments/stripe_connect/sources?type=card", null, token).getAsJsonArray("list")
        assertEquals("4444", saved[1].asJsonObject.get("last4").asString)
        assertEquals("mastercard", saved[1].asJsonObject.getAsJsonObject("details").get("card_brand").asString)
        assertEquals(1, server.requests().count { it == "POST /stripe-api/v1/payment_methods" })
        // Two cards are the limit: the tab states it and offers no Add; a card removed from its row brings Add back.
        val tab = cards(payments)!!.parent as View
        fun addShown() = tab.findViewById<View>(R.id.addNewButton)!!.isShown
        val warning = tab.findViewById<TextView>(R.id.warning_message)!!
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.you_may_add_2_cards_maximum), warning.text.toString())
        waitUntil { !addShown() && warning.isShown }
        cards(payments)!!.scrollToPosition(1)
        waitUntil { cards(payments)!!.findViewHolderForAdapterPosition(1) != null }
        cards(payments)!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.removeButton)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_yes)!!.performClick()
        waitUntil { cards(payments)?.adapter?.itemCount == 1 && addShown() && !warning.isShown }
    }

    @Test
    fun aMistypedCardNumberIsNotSent() {
        val token = signIn()
        // the last digit is wrong: the form gives no card, the error is shown and nothing is sent or saved
        val (payments, _) = typeACard("5555555555554445")
        val error = RuntimeEnvironment.getApplication().getString(R.string.something_went_wrong)
        waitUntil { ShadowDialog.getShownDialogs().filter { it.isShowing }.any { d -> texts(d.window!!.decorView).contains(error) } }
        assertTrue(server.requests().none { it.contains("stripe-api") || it.startsWith("POST /stripe/setup_intent") })
        assertEquals(1, call("GET", "payments/stripe_connect/sources?type=card", null, token).getAsJsonArray("list").size())
        assertEquals(1, cards(payments)!!.adapter!!.itemCount)
    }
}
