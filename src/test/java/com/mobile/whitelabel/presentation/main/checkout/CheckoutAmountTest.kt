/*
 * Runs the checkout for the tenant's unpaid Rent invoice, opens the price dialog from the list's
 * first row and types an amount 100 above the balance. It then checks three things: Save turns
 * off, the form shows the must-be-less-than error, and the total still reads the full balance. The
 * balance comes from the server, and the expected error text and total are built from it. So the
 * checks follow whatever balance the server reports.
 */
package com.mobile.whitelabel.presentation.main.checkout

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.models.CheckoutSetupData
import com.mobile.whitelabel.presentation.main.checkout.adapter.services.edit.EditPriceDialogFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A part of the rent above the invoice's balance is refused by the price form; the total stays. */
@Config(qualifiers = "w400dp-h1600dp")
class CheckoutAmountTest : JobTest() {

    @Test
    fun anAmountAboveTheBalanceCannotBeSaved() {
        // The token is passed to each server call that follows.
        val token = signIn()
        // The first unpaid transaction named Rent is used. first throws if the server lists none,
        // so the test needs such an invoice.
        val rent = call("GET", "transactions?filter[status]=unpaid", null, token).getAsJsonArray("data").map { it.asJsonObject }
            .first { it.getAsJsonObject("attributes").get("name").asString == "Rent" }
        // This one value feeds the checkout's setup data, the expected error message and the
        // expected total.
        val balance = rent.getAsJsonObject("attributes").get("balance").asDouble
        // as transaction details' "pay now" starts it
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java)
            .putExtras(bundleOf("setup_data" to CheckoutSetupData(id = rent.get("id").asInt, userId = 100, balance = balance, name = "Rent",
                transactionType = CheckoutTypes.TRANSACTION)))).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.checkout_list)!!
        // The test waits until the first row is bound and the saved card's digits 4242 are shown,
        // so the checkout has loaded before the row is clicked.
        waitUntil { list.findViewHolderForAdapterPosition(0) != null && activity.findViewById<TextView>(R.id.number)!!.text.toString() == "4242" }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is EditPriceDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<EditPriceDialogFragment>().single().requireView()
        val save = dialog.findViewById<View>(R.id.button)!!
        // Save is seen enabled here first, so when it is disabled later, that comes from the typed
        // amount.
        waitUntil { save.isEnabled }

        // typed, then the field left
        val input = dialog.findViewById<EditText>(R.id.input)!!
        input.requestFocus()
        // With a balance of 250.0 the field gets 350.0, written by Double.toString with its
        // decimal point.
        input.setText((balance + 100).toString())
        input.clearFocus()
        // The expected message is the resource filled with the balance formatted as a price.
        val tooMuch = activity.getString(R.string.must_be_less_than, balance.formattedPrice())
        waitUntil { !save.isEnabled && errorShown(dialog).contains(tooMuch) }
        // The total still shows the whole balance, so the refused amount never reached it.
        assertEquals(balance.formattedPrice(), activity.findViewById<TextView>(R.id.total_value)!!.text.toString())
    }

    /** The error texts the form's fields show. */
    private fun errorShown(v: View): List<String> = when (v) {
        is com.google.android.material.textfield.TextInputLayout -> listOfNotNull(v.error?.toString())
        is EditText -> listOfNotNull(v.error?.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { errorShown(v.getChildAt(it)) }
        else -> emptyList()
    }
}
