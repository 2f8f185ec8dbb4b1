package com.mobile.whitelabel.presentation.main.rent.leases.details

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.JobTest
import com.tenantcloud.tenant.R
import org.junit.Test
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.annotation.Config
import android.os.SystemClock
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import rent.ActionToLeaseDetails

/** The lease details screen shows the server's lease and its rows; financial opens from it. */
@Config(qualifiers = "w400dp-h2400dp")
class LeaseDetailsTest : JobTest() {
    @Test
    fun showsLease() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), LeaseDetailsActivity::class.java)
            .putExtras(ActionToLeaseDetails("6001").arguments)
        val activity = Robolectric.buildActivity(LeaseDetailsActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        waitUntil { texts(host.view).any { it.contains("415 E 300 S lease") } }
        // The rent, over the period its recurring charge has.
        assertTrue(texts(host.view).contains("\$1,450/" + activity.getString(R.string.monthly)))
        // The rows (rent reporting: the server says the tenant may subscribe; financial; documents).
        val rows = host.view!!.findViewById<RecyclerView>(R.id.list_items)!!
        // Rent reporting and financial come before the last row (documents): every row is laid out in the page, down to the last.
        waitUntil { rows.childCount >= 3 && (0 until rows.childCount).any { texts(rows.getChildAt(it)).contains(activity.getString(R.string.documents)) } }
        val labels = (0 until rows.childCount).map { texts(rows.getChildAt(it)) }
        val reporting = labels.first { row -> row.any { it.equals(activity.getString(R.string.rent_reporting), ignoreCase = true) } }
        // The row reads its label, then Set up.
        assertTrue(reporting.toString(), reporting.indexOfFirst { it.equals(activity.getString(R.string.rent_reporting), ignoreCase = true) } < reporting.indexOf(activity.getString(R.string.set_up)))
        // A pull re-fetches the lease; the spinner ends once it is shown again.
        val swipe = host.view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        val fetches = server.requests().count { it.startsWith("GET /leases/6001") }
        pull(swipe)
        waitUntil { server.requests().count { it.startsWith("GET /leases/6001") } > fetches }
        waitUntil { !swipe.isRefreshing }
        // Financial opens the lease's money side: its payment options and late fees.
        labels.indexOfFirst { row -> row.any { it.equals(activity.getString(R.string.financial), ignoreCase = true) } }.let { rows.getChildAt(it).performClick() }
        waitUntil { host.navController.currentDestination?.id == R.id.lease_financial }
        waitUntil { texts(host.view).contains(activity.getString(R.string.payment_options)) }
        // The late fee's grace period, at the hour of the landlord's time zone.
        assertTrue(texts(host.view).contains("5 days - 9:00 AM America/Denver timezone"))
        // The active lease's recurring charges follow its details: the rent, due next on June 1.
        waitUntil { texts(host.view!!.findViewById(R.id.recycler_view)).containsAll(listOf("Monthly rent", "Jun 01, 2024")) }
        assertTrue(texts(host.view).contains(activity.getString(R.string.payment_options)))
        // The charges' title and list stand in the holder the screen hides when there are none; the title has its word.
        assertEquals(activity.getString(R.string.recurring), host.view!!.findViewById<android.view.View>(R.id.list_holder)!!.findViewById<android.widget.TextView>(R.id.title_of_list)!!.text.toString())
    }

    /**
     * A finger drags [v] down from its top and lets go: the spinner starts. The layout calls its listener as the
     * spinner's animation ends, on a frame Robolectric does not draw: the test calls it.
     */
    private fun pull(v: SwipeRefreshLayout) {
        val t = SystemClock.uptimeMillis()
        val x = v.width / 2f
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (i in 1..10) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 10f + i * 60, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, 610f, 0))
        assertTrue(v.isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(v) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
