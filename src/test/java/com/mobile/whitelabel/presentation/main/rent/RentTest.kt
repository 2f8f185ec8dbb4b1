package com.mobile.whitelabel.presentation.main.rent

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.rent.invoices.InvoicesFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionActivity
import org.koin.java.KoinJavaComponent
import app.leases.FlagViewModel
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import com.google.android.material.tabs.TabLayout
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.mobile.whitelabel.presentation.assertReadsDown

/** The rent tab shows the outstanding balance and lists the invoices from the server. */
@Config(qualifiers = "w400dp-h2400dp")
class RentTest : JobTest() {

    @Test
    fun rentTabListsInvoices() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home loads the tenant's landlord contacts first; the rent tab's lists follow them.
        waitUntil(15_000) { KoinJavaComponent.get<FlagViewModel>(FlagViewModel::class.java).enabled.value == true }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_rent
        // the second tab is the leases page
        waitUntil { activity.findViewById<TabLayout>(R.id.tab_layout)?.getTabAt(1)?.text == activity.getString(R.string.label_my_leases) }
        fun invoices() = allFragments(activity.supportFragmentManager).filterIsInstance<InvoicesFragment>().firstOrNull()
        // The unpaid invoices come as one batch checkout (one landlord).
        waitUntil(15_000) { (invoices()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) >= 1 }
        // The list and the batch's lease stand in the holder and row the code hides (no batches, no leases).
        assertNotNull(invoices()!!.requireView().findViewById<android.view.View>(R.id.list_holder)!!.findViewById<android.view.View>(R.id.recycler_view))
        waitUntil { invoices()!!.requireView().findViewById<android.view.View>(R.id.lease_value) != null }
        assertEquals(R.id.row_leases, (invoices()!!.requireView().findViewById<android.view.View>(R.id.lease_value)!!.parent as android.view.View).id)
        // The outstanding balance: $1,450 rent and the $45 water bill.
        val banner = invoices()!!.requireView().findViewById<android.view.View>(R.id.invoices_banner)!!
        waitUntil { banner.findViewById<TextView>(R.id.title)?.text?.contains("1,495") == true }
        // The banner's words over its total, and no blank shimmer or fees banner under it.
        assertEquals(activity.getString(R.string.outstanding_balance), banner.findViewById<TextView>(R.id.description)!!.text.toString())
        assertEquals(listOf(false, false, false), listOf(R.id.list_shimmer, R.id.invoices_banner_shimmer, R.id.avoid_fees_banner).map { invoices()!!.requireView().findViewById<android.view.View>(it)!!.isShown })
        // The batch card labels its payee and its invoice count.
        val card = invoices()!!.requireView().findViewById<android.view.View>(R.id.pay_now)!!.parent as android.view.View
        assertEquals(listOf("Lena Lindqvist", "Payee", "Lena Lindqvist", "Invoices", "2"), texts(card).take(5))

        // "Pay now" on the landlord's batch opens the batch: its two unpaid invoices.
        fun views(v: android.view.View): List<android.view.View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        views(invoices()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!).filterIsInstance<TextView>()
            .first { it.text.toString() == activity.getString(R.string.pay_now) }.performClick()
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == TransactionActivity::class.java.name }
        val batch = Robolectric.buildActivity(TransactionActivity::class.java, started).setup().get()
        val host = batch.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        assertEquals(R.id.batch, host.navController.currentDestination?.id)
        waitUntil { (batch.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0) >= 2 }
        // unticking the water bill leaves the rent in the total; the checkout's row is titled by the invoice
        val total = batch.findViewById<TextView>(R.id.total_value)!!
        assertEquals(1495.0.formattedPrice(), total.text.toString())
        // The batch reads down: its invoices, the total, then Pay now.
        assertReadsDown(batch.findViewById(R.id.recycler_view)!!, total, batch.findViewById(R.id.pay_now)!!)
        batch.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(1).performClick()
        assertEquals(1450.0.formattedPrice(), total.text.toString())
        batch.findViewById<android.view.View>(R.id.pay_now)!!.performClick()
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(batch).nextStartedActivity).setup().get()
        val rows = checkout.findViewById<RecyclerView>(R.id.checkout_list)!!
        waitUntil { rows.childCount == 1 }
        assertEquals(listOf("Rent"), texts(rows).filter { it == "Rent" || it == "-" })
    }

    /** The rent tab offline (the invoices fail to reload) shows its words; Try again reloads them. */
    @Test
    fun offlineShowsItsViewAndTryAgainReloads() {
        signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitUntil(15_000) { KoinJavaComponent.get<FlagViewModel>(FlagViewModel::class.java).enabled.value == true }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_rent
        fun invoices() = allFragments(activity.supportFragmentManager).filterIsInstance<InvoicesFragment>().firstOrNull()
        waitUntil(15_000) { invoices()?.requireViewModel()?.getUiData()?.isNotEmpty() == true }
        val banner = invoices()!!.requireView().findViewById<android.view.View>(R.id.invoices_banner)!!
        waitUntil { banner.isShown }
        // The server goes away; the tenant leaves the app and comes back, and the invoices reload.
        val port = server.port()
        server.stop()
        controller.pause().resume()
        val rent = allFragments(activity.supportFragmentManager).filterIsInstance<RentFragment>().first().requireView()
        val offline = rent.findViewById<android.view.View>(R.id.offline)!!
        val pager = rent.findViewById<android.view.View>(R.id.view_pager)!!
        // The balance fails too and its banner goes.
        waitUntil { offline.visibility == android.view.View.VISIBLE && banner.visibility == android.view.View.INVISIBLE }
        assertEquals(false, pager.isShown)
        assertTrue(texts(offline).containsAll(listOf(activity.getString(R.string.no_internet_connection),
            activity.getString(R.string.state_offline_description), activity.getString(R.string.try_again))))
        // Back online, Try again reloads the invoices and the tabs come back.
        server = stubs.server.StandInServer.start(port)
        signIn()
        offline.findViewById<android.view.View>(R.id.button)!!.performClick()
        waitUntil { offline.visibility == android.view.View.GONE && pager.isShown }
        // Try again reloads the balance too: its banner shows again.
        waitUntil { banner.isShown && banner.findViewById<TextView>(R.id.title)!!.text.contains("1,495") }
    }
}
