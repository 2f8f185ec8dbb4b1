package com.mobile.whitelabel.presentation.main.more.mr

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.JobTest
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** J21: the list shows the tenant's requests; a new one is made in two steps and saved on the server. */
class MaintenanceRequestsTest : JobTest() {

    @Test
    fun listThenCreateInTwoSteps() {
        val token = signIn()
        // As the More screen starts it: no extras, the list.
        val intent = Intent(RuntimeEnvironment.getApplication(), MaintenanceRequestsActivity::class.java)
        val activity = Robolectric.buildActivity(MaintenanceRequestsActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        fun list() = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { (list()?.adapter?.itemCount ?: 0) >= 1 }

        activity.findViewById<View>(R.id.option)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.create_first }
        waitUntil { (list()?.adapter?.itemCount ?: 0) > 0 && activity.findViewById<View>(R.id.address)?.isShown == true }
        list()!!.run { measure(0, 0); layout(0, 0, 2000, 4000) }
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { activity.findViewById<View>(R.id.button_action)!!.isEnabled }
        activity.findViewById<View>(R.id.button_action)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.create_second }

        activity.findViewById<EditText>(R.id.text)!!.setText("Water under the bathroom sink.")
        activity.findViewById<View>(R.id.button_submit)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("POST /maintenances") } }

        val saved = call("GET", "maintenance_requests", null, token).getAsJsonArray("data")
        assertEquals(2, saved.size())
        assertTrue(saved.toString(), saved.toString().contains("Water under the bathroom sink."))
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())
    }

    @Test
    fun aListedRequestOpensWithItsDetails() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), MaintenanceRequestsActivity::class.java)
        val activity = Robolectric.buildActivity(MaintenanceRequestsActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.content_root)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.view }
        waitUntil { activity.findViewById<TextView>(R.id.category_value)?.text?.isNotEmpty() == true }
        assertEquals("Plumbing", activity.findViewById<TextView>(R.id.category_value)!!.text.toString())
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v2/maintenance_requests/") })
    }
}
