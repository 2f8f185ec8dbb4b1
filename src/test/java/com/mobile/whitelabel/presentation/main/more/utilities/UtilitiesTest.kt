package com.mobile.whitelabel.presentation.main.more.utilities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.leases.UtilityViewModel
import app.navigation4.ActionToUtilitiesList
import app.zenvolin.ZenvoLinActivityArgs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.enums.ZenvoLinScreenTypes
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.more.web.WebActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Utilities: the list (from the home's leases and their utility) shows the server's items and starts an item's set-up
 * (first step with the server's provider); the own provider form sets the provider; the internet reminder opens the
 * internet set-up, whose plan purchase is saved and ends on the view. (The second set-up step is not driven here: its
 * activation date comes from a date picker.)
 */
@Config(qualifiers = "w400dp-h1600dp")
class UtilitiesTest : JobTest() {

    private fun leasesFromHome(): UtilityViewModel {
        signIn()
        System.setProperty("app.config.pusherApiKey", "local")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val leases = KoinJavaComponent.get<UtilityViewModel>(UtilityViewModel::class.java)
        waitUntil { leases.leasesState.value?.first == true && leases.leasesState.value?.second.orEmpty().isNotEmpty() }
        return leases
    }

    /** The utilities list as the home's card opens it; the server's electricity item's set-up opened from it. */
    private fun openElectricitySetUp(): Pair<ZenvoLinActivity, NavHostFragment> {
        val utilityId = leasesFromHome().leasesState.value!!.second!!.first().utility()!!.id
        // as the home's utilities card navigates (HomeAuthLambda kind 15)
        val args = ActionToUtilitiesList(ZenvoLinScreenTypes.LIST, utilityId, null, null, true).arguments
        val activity = Robolectric.buildActivity(ZenvoLinActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ZenvoLinActivity::class.java).putExtras(args)).setup().get()
        val electricity = activity.getString(R.string.label_electricity)
        val pending = activity.getString(R.string.pending)
        var row: View? = null
        waitUntil {
            row = allViews(activity.window.decorView).firstOrNull { it.id == R.id.setUp && (it.parent as View).let { p -> texts(p).containsAll(listOf(electricity, pending)) } }
            row != null
        }
        // the lease card takes the room it needs, the utilities under it the most of the screen
        assertTrue(activity.findViewById<View>(R.id.leaseViewPager)!!.height * 2 < activity.findViewById<View>(R.id.utilitiesViewPager)!!.height)
        row!!.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        waitUntil { host.navController.currentDestination?.id == R.id.setup_first }
        return activity to host
    }

    @Test
    fun listShowsTheServersItemsAndStartsASetUp() {
        // the server's electricity item is still to set up: its first step offers the server's provider
        val (_, host) = openElectricitySetUp()
        waitUntil { texts(host.view!!).contains("Rocky Power") }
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
        // the provider under its key; the tenant's phone is on file, so no phone field is asked for
        val setUp = texts(host.view)
        assertEquals(setUp.toString(), "Canyon Fiber", setUp.getOrNull(setUp.indexOf(activity.getString(R.string.label_provider)) + 1))
        assertFalse(activity.findViewById<View>(R.id.phone_text_input)!!.isShown)
        // The plan card lists the plan's conditions (not "N/A")
        val conditions = texts(plans!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.recycler_view))
        assertEquals(listOf("Fiber to the home", "Wi-Fi router included", "No annual contract"), conditions.filter { it.isNotEmpty() })
        plans!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.purchase)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("PATCH /utilities/8001/internet") } }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WebActivity::class.java.name, started.intent.component?.className)
        // the provider's purchase page is done: the utility is loaded again and the view shows it
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        waitUntil { host.navController.currentDestination?.id == R.id.view }
        // the view shows the plan bought and its activation date
        waitUntil { texts(host.view).any { it.startsWith("Fiber 300") } && "May 15, 2024" in texts(host.view) }
        // the provider's phone under its key
        val shown = texts(host.view)
        assertTrue(shown.toString(), shown.getOrNull(shown.indexOf("Phone") + 1)?.startsWith("+1 801") == true)
        // The proof of purchase has its title.
        assertEquals(activity.getString(R.string.label_proof_of_purchase), host.view!!.findViewById<TextView>(R.id.title_proof_purchase)!!.text.toString())
        // no files: neither list's title shows; each title stands above its list
        for ((title, list) in listOf(R.id.title_proof_docs to R.id.list_of_proof_docs, R.id.title_proof_purchase to R.id.list_proof_of_purchase)) {
            val shownTitle = host.view!!.findViewById<View>(title)!!
            assertFalse(shownTitle.isShown)
            (shownTitle.parent as ViewGroup).run { assertTrue(indexOfChild(shownTitle) < indexOfChild(findViewById(list))) }
        }
        val item = call("GET", "utilities/8001?include=items", null, token).getAsJsonArray("included")
            .map { it.asJsonObject }.first { it.get("id").asString == "8102" }.getAsJsonObject("attributes")
        assertEquals("scheduled_for_setup", item.get("status").asString)
        assertEquals("8301", item.get("plan_id").asString)
    }

    /** A lease whose landlord has turned utilities off: Utility providers on the More screen shows utilities disabled. */
    @Test
    fun utilitiesTurnedOffShowTheDisabledState() {
        signIn("utilities-off@stand-in.test")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val leases = KoinJavaComponent.get<UtilityViewModel>(UtilityViewModel::class.java)
        waitUntil { leases.leasesState.value?.second.orEmpty().isNotEmpty() }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_more
        waitUntil { main.findViewById<View>(R.id.utility_providers_holder) != null }
        main.findViewById<View>(R.id.utility_providers_holder)!!.performClick()
        val activity = Robolectric.buildActivity(ZenvoLinActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val disabled = activity.findViewById<View>(R.id.utilities_disabled_stub)!!
        waitUntil { disabled.isShown }
        // no empty pagers above the stub
        assertFalse(activity.findViewById<View>(R.id.leaseViewPager)!!.isShown)
        assertEquals(true, activity.getString(R.string.state_utilities_disabled_title) in texts(disabled))
    }
}
