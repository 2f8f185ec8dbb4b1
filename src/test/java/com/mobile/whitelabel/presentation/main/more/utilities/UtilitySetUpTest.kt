package com.mobile.whitelabel.presentation.main.more.utilities

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.leases.UtilityViewModel
import app.navigation4.ActionToUtilitiesList
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.enums.ZenvoLinScreenTypes
import com.mobile.whitelabel.presentation.main.MainActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * J27: an item's set-up through both steps (the provider, then the activation date, which the step requires) is saved by
 * the server: the item is pointed at the provider, which keeps the date.
 */
@Config(qualifiers = "w400dp-h1600dp")
class UtilitySetUpTest : JobTest() {

    @Test
    fun setUpBothSteps() {
        val token = signIn()
        // stored as the app's sign-in stores it ("<type> <token>"), which its 401 retry reads
        store().saveToken("Bearer $token")
        System.setProperty("app.config.pusherApiKey", "local")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val leases = KoinJavaComponent.get<UtilityViewModel>(UtilityViewModel::class.java)
        waitUntil { leases.leasesState.value?.second.orEmpty().isNotEmpty() }
        val utilityId = leases.leasesState.value!!.second!!.first().utility()!!.id
        // as the home's utilities card opens the list
        val activity = Robolectric.buildActivity(ZenvoLinActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ZenvoLinActivity::class.java)
            .putExtras(ActionToUtilitiesList(ZenvoLinScreenTypes.LIST, utilityId, null, null, true).arguments)).setup().get()
        val electricity = activity.getString(R.string.label_electricity)
        var row: View? = null
        waitUntil {
            row = allViews(activity.window.decorView).firstOrNull { it.id == R.id.setUp && texts(it.parent as View).contains(electricity) }
            row != null
        }
        row!!.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        waitUntil { host.navController.currentDestination?.id == R.id.setup_first && texts(host.view!!).contains("Rocky Power") }
        host.view!!.findViewById<View>(R.id.continue_button)!!.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.setup_second }
        // the activation date is required: the step can't be completed without it
        val second = host.view!!
        val complete = second.findViewById<View>(R.id.continue_button)!!
        waitUntil { second.isAttachedToWindow }
        assertEquals(false, complete.isEnabled)
        // picked as the user does
        second.findViewById<View>(R.id.account_activation_date)!!.findViewById<View>(R.id.input)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2027, 0, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { complete.isEnabled }
        complete.performClick()
        waitUntil { host.navController.currentDestination?.id != R.id.setup_second }
        // the item is set up with the chosen provider, which keeps the activation date (no account id)
        val saved = call("GET", "utilities/$utilityId?include=items", null, token).getAsJsonArray("included").map { it.asJsonObject }
        val item = saved.first { it.get("id").asString == "8101" }.getAsJsonObject("attributes")
        assertEquals("8201", item.get("active_provider_id").asString)
        assertEquals("completed", item.get("status").asString)
        val provider = saved.first { it.get("id").asString == "8201" }.getAsJsonObject("attributes")
        assertEquals(true, provider.get("no_account_id").asBoolean)
        assertEquals("2027-01-15", provider.get("activation_date").asString.take(10))
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun allViews(v: View): List<View> =
        if (v is android.view.ViewGroup) listOf(v) + (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else listOf(v)
}
