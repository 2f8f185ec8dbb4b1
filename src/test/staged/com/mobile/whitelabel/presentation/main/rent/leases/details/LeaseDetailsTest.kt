package com.mobile.whitelabel.presentation.main.rent.leases.details

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.JobTest
import com.tenantcloud.tenant.R
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import rent.ActionToLeaseDetails

/** J24: the lease details screen shows the server's lease. */
@Config(qualifiers = "w400dp-h1600dp")
class LeaseDetailsTest : JobTest() {
    private fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsLease() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), LeaseDetailsActivity::class.java)
            .putExtras(ActionToLeaseDetails("6001").arguments)
        val activity = Robolectric.buildActivity(LeaseDetailsActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        waitUntil { texts(host.view).any { it.contains("415 E 300 S lease") } }
        // The rows (rent reporting: the tenant may subscribe; financial; documents); financial opens the lease's money side.
        val rows = host.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_items)!!
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, rows.measuredHeight)
        println("ROWS " + rows.adapter?.itemCount + " " + (0 until rows.childCount).map { texts(rows.getChildAt(it)) })
        val financial = (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).contains(activity.getString(R.string.financial)) }
        financial.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.lease_financial }
        waitUntil { texts(host.view).any { it.contains("1,450") } }
        println("TEXTS " + texts(host.view))
        println("REQ " + server.requests())
        println("UNK " + server.unknownRequests())
    }
}
