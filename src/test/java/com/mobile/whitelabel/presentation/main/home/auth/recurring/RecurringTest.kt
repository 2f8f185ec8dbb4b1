package com.mobile.whitelabel.presentation.main.home.auth.recurring

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.assertReadsDown
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.rent.invoices.InvoicesFragment
import com.mobile.whitelabel.presentation.main.home.auth.HomeAuthFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionActivity
import org.robolectric.annotation.Config

/**
 * The signed-in home shows the rent balance and lists the upcoming recurring rent; a tap opens
 * the recurring payment (autopay can be set up), and posting its next invoice early makes the
 * invoice on the server, which the rent tab's invoice card then holds.
 */
@Config(qualifiers = "w400dp-h2400dp")
class RecurringTest : JobTest() {
    private fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    @Test
    fun homeRecurringShowsAndPostsNextInvoice() {
        val token = signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun home() = all(main.supportFragmentManager.fragments).filterIsInstance<HomeAuthFragment>().firstOrNull()
        waitUntil(15_000) { home()?.invoiceItemsAdapter?.items?.isNotEmpty() == true }
        val host = home()!!.parentFragment as NavHostFragment
        val list = home()!!.requireView().findViewById<View>(R.id.upcoming_invoices)!!.findViewById<RecyclerView>(R.id.invoices_recycler_view)!!
        // Each section shown says what it holds: requests, overdue, upcoming invoices and the rent card.
        waitUntil { home()!!.requireView().findViewById<View>(R.id.overdue)!!.isShown }
        fun header(section: Int, id: Int) = home()!!.requireView().findViewById<View>(section)!!.findViewById<TextView>(id)!!.text.toString()
        assertEquals(listOf("Requests", "Overdue", "Upcoming invoices", "Rent balance"), listOf(header(R.id.requests, R.id.requests_header),
            header(R.id.overdue, R.id.connect_with_ll_header), header(R.id.upcoming_invoices, R.id.connect_with_ll_header), header(R.id.rent_reporting, R.id.rent_balance_header)))
        // The rent card's sum stands in the holder the home hides with no rent to pay.
        assertNotNull(home()!!.requireView().findViewById<View>(R.id.rent_balance_holder)!!.findViewById<View>(R.id.sum))
        // The rent card sums the rent invoices with a balance left: May's $1,450 (the water bill is no rent).
        fun rentCard() = allViews(home()!!.requireView()).filter { it.id == R.id.rent_balance_holder && it.isShown }.flatMap { allViews(it) }
            .filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
        waitUntil { 1450.0.formattedPrice() in rentCard() }
        assertTrue(rentCard().toString(), main.getString(R.string.rent_paid_message) !in rentCard())
        waitUntil { list.childCount > 0 }
        // The row shows when the next invoice is posted.
        assertTrue(texts(list.getChildAt(0)).contains("Jun 01, 2024"))
        list.getChildAt(0).performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.recurring }

        waitUntil { main.findViewById<TextView>(R.id.header)?.text?.contains("1,450") == true }
        assertEquals(main.getString(R.string.set_up), main.findViewById<TextView>(R.id.autopay_value)!!.text.toString())
        // Each date reads after its label.
        val t = texts(host.childFragmentManager.fragments.last().requireView())
        assertTrue(t.toString(), java.util.Collections.indexOfSubList(t, listOf("First invoice", "Jan 01, 2024", "Next invoice", "Jun 01, 2024")) >= 0)
        // The values come before the Next invoice button.
        assertReadsDown(main.findViewById(R.id.header)!!, main.findViewById(R.id.next_invoice_value)!!, main.findViewById(R.id.autopay_value)!!, main.findViewById(R.id.button_next_invoice)!!)
        // Next invoice stands in the holder the screen hides when posting isn't allowed.
        assertNotNull(main.findViewById<View>(R.id.button_next_invoice_holder)!!.findViewById<View>(R.id.button_next_invoice))
        main.findViewById<View>(R.id.button_next_invoice)!!.performClick()
        // The posted invoice, June's rent, opens.
        var opened: android.content.Intent? = null
        waitUntil { opened = shadowOf(main).nextStartedActivity ?: opened; opened?.component?.className == TransactionActivity::class.java.name }
        val posted = call("GET", "transactions/${opened!!.getIntExtra("transaction_id", -1)}", null, token).getAsJsonObject("data")
        assertEquals("2024-06-01", posted.getAsJsonObject("attributes").get("date").asString)
        assertEquals("2024-07-01", call("GET", "tenant/transactions/recurrings/6101", null, token).get("next_post_date").asString)
        // The rent tab's invoice card takes the posted invoice in: three invoices, $2,945, as its balance banner.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_rent
        fun card() = all(main.supportFragmentManager.fragments).filterIsInstance<InvoicesFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.recycler_view)?.getChildAt(0)
        waitUntil(15_000) { card()?.findViewById<TextView>(R.id.total_value)?.text?.toString() == 2945.0.formattedPrice() }
        assertEquals("3", card()!!.findViewById<TextView>(R.id.invoices_value)!!.text.toString())
        // May's rent is overdue, and the card says so.
        assertTrue(card()!!.findViewById<View>(R.id.overdue)!!.isShown)
    }
}
