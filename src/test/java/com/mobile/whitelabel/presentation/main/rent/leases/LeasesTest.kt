/*
 * Covers the leases page, the second page of the rent tab's ViewPager2, in MainActivity. One test
 * follows a lease row to LeaseDetailsActivity. Another signs in as a tenant with no leases and
 * follows the empty state to the search. A third stops the server to get the offline state,
 * restarts it and presses Try again. The fragments are found with allFragments and looked up again
 * on each check, so each check reads the one currently shown.
 */
package com.mobile.whitelabel.presentation.main.rent.leases

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.rent.RentFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.InvoicesFragment
import com.mobile.whitelabel.presentation.main.more.search.SearchActivity
import com.mobile.whitelabel.presentation.main.rent.leases.details.LeaseDetailsActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent
import app.leases.FlagViewModel
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The rent tab's leases page lists the tenant's leases; a tap opens the lease's details; with none, its empty state opens the search. */
@Config(qualifiers = "w400dp-h1600dp")
class LeasesTest : JobTest() {

    @Test
    fun leasesListOpensDetails() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the rent tab item builds the rent tab, whose pager adapter is then awaited.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_rent
        waitUntil { activity.findViewById<ViewPager2>(R.id.view_pager)?.adapter != null }
        // Index 1 is the leases page. Passing false jumps there without a scroll animation.
        activity.findViewById<ViewPager2>(R.id.view_pager)!!.setCurrentItem(1, false)
        fun leases() = allFragments(activity.supportFragmentManager).filterIsInstance<LeasesFragment>().firstOrNull()
        fun list() = leases()?.view?.findViewById<RecyclerView>(R.id.leases_list)
        // One paged item means this tenant has exactly one lease.
        waitUntil { (list()?.childCount ?: 0) > 0 && leases()!!.pagingAdapter.itemCount == 1 }
        // The lease row (after the paging header) opens LeaseDetailsActivity with its id.
        val rows = list()!!
        (0 until rows.childCount).map { rows.getChildAt(it) }.last().performClick()
        // The test peeks first, so it waits without taking the intent; the next line then takes
        // it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LeaseDetailsActivity::class.java.name, started.component?.className)
        // The lease id travels as the string extra leaseId.
        assertEquals("6001", started.getStringExtra("leaseId"))
    }

    @Test
    fun withNoLeasesTheEmptyStateOpensTheSearch() {
        // This account has no leases, so the page shows its empty state instead of a list.
        signIn("secure@stand-in.test")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_rent
        waitUntil { activity.findViewById<ViewPager2>(R.id.view_pager)?.adapter != null }
        activity.findViewById<ViewPager2>(R.id.view_pager)!!.setCurrentItem(1, false)
        fun empty() = allFragments(activity.supportFragmentManager).filterIsInstance<LeasesFragment>().firstOrNull()?.view?.findViewById<View>(R.id.empty_state)
        // isShown is true only when the empty state and all its parents are visible.
        waitUntil { empty()?.isShown == true }
        val button = empty()!!.findViewById<Button>(R.id.button)!!
        assertEquals(activity.getString(R.string.label_find_a_place_to_rent), button.text.toString())
        button.performClick()
        // The search is started for a result, so the intent is read from the for-result queue.
        assertEquals(SearchActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult?.intent?.component?.className)
    }

    /** A failed leases load shows the rent tab's offline state; back online, Try again reloads the leases. */
    @Test
    fun aFailedLoadShowsTheOfflineStateAndTryAgainReloads() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home loads the landlord contacts first; the rent tab's invoices and balance follow them.
        waitUntil(15_000) { KoinJavaComponent.get<FlagViewModel>(FlagViewModel::class.java).enabled.value == true }
        // The rent tab is opened only after the flag is enabled, which the comment above ties to
        // the home's first load.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_rent
        fun invoices() = allFragments(activity.supportFragmentManager).filterIsInstance<InvoicesFragment>().firstOrNull()
        // The invoices must have loaded, with a banner title containing "1,495", before the server
        // is stopped. Otherwise the failure could hit the invoices instead of the leases.
        waitUntil(15_000) { invoices()?.requireViewModel()?.getUiData()?.isNotEmpty() == true
            && invoices()!!.requireView().findViewById<View>(R.id.invoices_banner)!!.findViewById<TextView>(R.id.title)?.text?.contains("1,495") == true }
        // The server goes away before the tenant opens the leases page.
        val port = server.port()
        // The port is kept before stopping, so the server can come back on the same address the
        // app calls.
        server.stop()
        activity.findViewById<ViewPager2>(R.id.view_pager)!!.setCurrentItem(1, false)
        // The offline view belongs to the RentFragment, not to the LeasesFragment.
        val offline = allFragments(activity.supportFragmentManager).filterIsInstance<RentFragment>().first().requireView().findViewById<View>(R.id.offline)!!
        waitUntil { offline.isShown }
        // The restart on the saved port replaces the server field, so later requests reach a live
        // server.
        server = server.restart(port)
        // Try again is pressed only after the server is back, so the reload can succeed.
        offline.findViewById<View>(R.id.button)!!.performClick()
        fun leases() = allFragments(activity.supportFragmentManager).filterIsInstance<LeasesFragment>().first()
        // The reload must hide the offline view, load one lease and show its list.
        waitUntil { !offline.isShown && leases().pagingAdapter.itemCount == 1 && leases().requireView().findViewById<View>(R.id.leases_list).isShown }
    }
}
