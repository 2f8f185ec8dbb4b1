package com.mobile.whitelabel.presentation.main.rent.leases.details

import android.content.Intent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.JobTest
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rent.ActionToLeaseDetails

/** From the lease details, who pays which utility (responsibilities) and who lives there (roommates and dependents). */
@Config(qualifiers = "w400dp-h1600dp")
class LeaseSectionsTest : JobTest() {
    @Test
    fun responsibilitiesAndRoommates() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), LeaseDetailsActivity::class.java).putExtras(ActionToLeaseDetails("6001").arguments)
        val activity = Robolectric.buildActivity(LeaseDetailsActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        fun row(label: Int) = host.view!!.findViewById<RecyclerView>(R.id.list_items)!!.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) } }.firstOrNull { r -> texts(r).any { it.equals(activity.getString(label), true) } }
        waitUntil { row(R.string.responsibilities) != null }
        row(R.string.responsibilities)!!.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.lease_responsibilities }
        assertEquals("water, trash", activity.findViewById<TextView>(R.id.landlord_responsibilities)!!.text.toString())
        assertEquals("internet", activity.findViewById<TextView>(R.id.tenant_responsibilities)!!.text.toString())

        // Back on the details, an avatar opens the people on the lease: the tenant and their dependent.
        host.navController.navigateUp()
        waitUntil { host.view?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0 >= 2 }
        host.view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.lease_roommates }
        waitUntil { texts(host.view).containsAll(listOf("Tom Tenner", "Mia Tenner")) }

        // The lease requires renters insurance; its row gives the end of the tenant's policy and opens the insurance screen.
        host.navController.navigateUp()
        waitUntil { row(R.string.insurance) != null }
        assertEquals(listOf("Insurance", "Valid until Dec 31, 2024"), texts(row(R.string.insurance)).take(2))
        row(R.string.insurance)!!.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.lease_insurance }
    }
}
