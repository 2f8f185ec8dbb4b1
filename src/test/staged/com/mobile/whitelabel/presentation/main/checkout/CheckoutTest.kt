package com.mobile.whitelabel.presentation.main.checkout

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.models.CheckoutSetupData
import com.tenantcloud.tenant.R
import android.widget.EditText
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.models.jsonapi.transaction.CreditBureauData
import com.mobile.whitelabel.models.jsonapi.transaction.CreditBureauDetails
import com.mobile.whitelabel.models.jsonapi.transaction.CreditBureauPrice
import com.mobile.whitelabel.models.rent.CheckoutTellaRioData
import com.mobile.whitelabel.presentation.main.checkout.adapter.services.edit.EditPriceDialogFragment
import com.mobile.whitelabel.presentation.main.checkout.coupon.CouponDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** J18: pay an open rent invoice with the saved card, as the transaction details' "pay now" starts it. */
class CheckoutTest : JobTest() {

    private fun openInvoice(token: String): Pair<Int, Double> {
        val list = call("GET", "transactions?filter[status]=unpaid", null, token).getAsJsonArray("data")
        val rent = list.map { it.asJsonObject }.first { it.getAsJsonObject("attributes").get("name").asString == "Rent" }
        return rent.get("id").asInt to rent.getAsJsonObject("attributes").get("balance").asDouble
    }

    private fun start(setup: CheckoutSetupData) = Robolectric.buildActivity(CheckoutActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java).putExtras(bundleOf("setup_data" to setup))).setup().get()

    @Test
    fun payRentWithSavedCard() {
        val token = signIn()
        val (id, balance) = openInvoice(token)
        val activity = start(CheckoutSetupData(id = id, userId = 100, balance = balance, name = "Rent", transactionType = CheckoutTypes.TRANSACTION))
        val list = activity.findViewById<RecyclerView>(R.id.checkout_list)!!
        waitUntil { (list.adapter?.itemCount ?: 0) == 1 && activity.findViewById<TextView>(R.id.number)!!.text.toString() == "4242" }
        assertEquals(true, activity.findViewById<View>(R.id.pay_now)!!.isEnabled)

        activity.findViewById<View>(R.id.pay_now)!!.performClick()
        waitUntil { server.requests().any { it.contains("/capture") } }
        val after = call("GET", "transactions/$id", null, token).getAsJsonObject("data").getAsJsonObject("attributes")
        assertEquals(0.0, after.get("balance").asDouble, 0.001)
        val success = activity.getString(R.string.success_checkout_text)
        waitUntil { ShadowDialog.getLatestDialog()?.let { d -> texts(d.window!!.decorView).contains(success) } == true }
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
        dialog.requireView().findViewById<EditText>(R.id.input)!!.setText("500")
        dialog.requireView().findViewById<View>(R.id.button)!!.performClick()
        val total = activity.findViewById<TextView>(R.id.total_value)!!
        waitUntil { total.text.toString() == 500.0.formattedPrice() }

        activity.findViewById<View>(R.id.pay_now)!!.performClick()
        waitUntil { server.requests().any { it.contains("/capture") } }
        val after = call("GET", "transactions/$id", null, token).getAsJsonObject("data").getAsJsonObject("attributes")
        assertEquals(balance - 500, after.get("balance").asDouble, 0.001)
    }

    /** A rent reporting checkout (as the rent reporting info step starts it: ongoing reporting only) with [code] entered as coupon. */
    private fun reportingCheckoutWithCoupon(code: String): CheckoutActivity {
        signIn()
        val price = CreditBureauPrice(ongoing = 4.95, backRent = 29.95)
        val reporting = CheckoutTellaRioData(leaseId = "6001", firstName = "Tom", lastName = "Tenner", includeOngoingRentReport = true,
            ongoingText = "/month", creditBureauData = CreditBureauData(price, CreditBureauDetails()))
        val activity = start(CheckoutSetupData(transactionType = CheckoutTypes.SUBSCRIPTION, tellaRioData = reporting))
        waitUntil { activity.findViewById<TextView>(R.id.number)!!.text.toString() == "4242" }
        assertEquals(4.95.formattedPrice(), activity.findViewById<TextView>(R.id.total_value)!!.text.toString())

        activity.findViewById<View>(R.id.coupon)!!.findViewById<View>(R.id.button)!!.performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is CouponDialogFragment } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CouponDialogFragment>().single()
        dialog.requireView().findViewById<EditText>(R.id.input)!!.setText(code)
        dialog.requireView().findViewById<View>(R.id.button)!!.performClick()
        return activity
    }

    @Test
    fun unknownCouponIsRefusedAndThePriceStays() {
        val activity = reportingCheckoutWithCoupon("BOGUS")
        waitUntil { ShadowDialog.getLatestDialog()?.let { d -> texts(d.window!!.decorView).contains("The coupon is not valid.") } == true }
        assertEquals(4.95.formattedPrice(), activity.findViewById<TextView>(R.id.total_value)!!.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.coupon)!!.findViewById<View>(R.id.item)!!.visibility)
    }

    @Test
    fun couponLowersTheRentReportingPrice() {
        val activity = reportingCheckoutWithCoupon("welcome10")
        val total = activity.findViewById<TextView>(R.id.total_value)!!
        val coupon = activity.findViewById<View>(R.id.coupon)!!
        waitUntil { total.text.toString() == (4.95 - 4.95 * 10 / 100).formattedPrice() }
        assertEquals("-10%", coupon.findViewById<TextView>(R.id.coupon_value)!!.text.toString())
        assertTrue(server.requests().contains("POST /subscription/coupons"))
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
