package com.mobile.whitelabel.presentation.main.more.utilities

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.leases.UtilityViewModel
import app.navigation4.ActionToUtilitiesList
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.enums.ZenvoLinScreenTypes
import com.mobile.whitelabel.presentation.main.MainActivity
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.zenvolin.ZenvoLinActivityArgs
import com.mobile.whitelabel.presentation.main.more.web.WebActivity
import com.tenantcloud.tenant.R
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** J27: the home's leases carry their utility; the utilities list shows the lease's utility items from the server. */
class UtilitiesTest : JobTest() {

    private fun leasesFromHome(): UtilityViewModel {
        signIn()
        System.setProperty("app.config.pusherApiKey", "local")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val leases = KoinJavaComponent.get<UtilityViewModel>(UtilityViewModel::class.java)
        waitUntil { leases.leasesState.value?.first == true && leases.utilityLeases.value.orEmpty().isNotEmpty() }
        return leases
    }

    @Test
    fun listShowsUtilityItems() {
        val utilityId = leasesFromHome().utilityLeases.value!!.first().utility()!!.id
        // as the home's utilities card navigates (HomeAuthLambda kind 15)
        val args = ActionToUtilitiesList(ZenvoLinScreenTypes.LIST, utilityId, null, null, true).arguments
        val activity = Robolectric.buildActivity(ZenvoLinActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ZenvoLinActivity::class.java).putExtras(args)).setup().get()
        var items: RecyclerView? = null
        waitUntil {
            items = allViews(activity.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { (it.adapter?.itemCount ?: 0) >= 2 }
            items != null
        }
        assertEquals("utility items shown", 2, items!!.adapter!!.itemCount)
    }

    @Test
    fun setUpInternetFromTheReminder() {
        val token = signIn()
        // as MainActivity opens the internet reminder notification of lease 6001
        val args = ZenvoLinActivityArgs(ZenvoLinScreenTypes.INTERNET, "-1", "6001", null, false, true).toBundle()
        val activity = Robolectric.buildActivity(ZenvoLinActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ZenvoLinActivity::class.java).putExtras(args)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        var plans: RecyclerView? = null
        waitUntil {
            plans = host.view?.findViewById(R.id.list_of_plans)
            host.navController.currentDestination?.id == R.id.setup_internet && plans?.adapter?.itemCount == 2
        }
        assertEquals("Canyon Fiber", activity.findViewById<TextView>(R.id.provider)!!.text.toString())
        plans!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.purchase)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("PATCH /utilities/8001/internet") } }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WebActivity::class.java.name, started.intent.component?.className)
        // the provider's purchase page is done: the utility is loaded again and the view shows it
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        waitUntil { host.navController.currentDestination?.id == R.id.view }
        val item = call("GET", "utilities/8001?include=items", null, token).getAsJsonArray("included")
            .map { it.asJsonObject }.first { it.get("id").asString == "8102" }.getAsJsonObject("attributes")
        assertEquals("scheduled_for_setup", item.get("status").asString)
        assertEquals("8302", item.get("plan_id").asString)
    }

    private fun allViews(v: android.view.View): List<android.view.View> =
        if (v is android.view.ViewGroup) listOf(v) + (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else listOf(v)
}
