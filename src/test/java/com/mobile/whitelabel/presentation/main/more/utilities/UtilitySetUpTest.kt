package com.mobile.whitelabel.presentation.main.more.utilities

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.leases.UtilityViewModel
import app.navigation4.ActionToUtilitiesList
import com.google.android.material.textfield.TextInputLayout
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.enums.ZenvoLinScreenTypes
import com.mobile.whitelabel.presentation.assertReadsDown
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.more.utilities.setup.userprovider.UtilityProviderFormBottomSheet
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * An item's set-up through both steps (the provider, then the activation date, which the step requires, and the
 * account id) is saved by the server, once, and the list shows again: the item is pointed at the provider, which keeps them. A set-up item's row opens the same steps to
 * edit: the saved date is shown and lets the step be saved at once, and a new date is saved. A future lease's item still
 * to set up offers no set-up: its row tapped keeps the list.
 */
@Config(qualifiers = "w400dp-h1600dp")
class UtilitySetUpTest : JobTest() {
    /** The utilities screen [openTheList] opened. */
    private lateinit var list: ActivityController<ZenvoLinActivity>

    /**
     * Signed in (as [email]), [before] done on the server, the home loaded, the
     * utilities list opened as its card opens it.
     */
    private fun openTheList(email: String = TENANT_EMAIL, before: (String) -> Unit = {}): Triple<String, String, ZenvoLinActivity> {
        val token = signIn(email)
        before(token)
        System.setProperty("app.config.pusherApiKey", "local")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val leases = KoinJavaComponent.get<UtilityViewModel>(UtilityViewModel::class.java)
        waitUntil { leases.leasesState.value?.second.orEmpty().isNotEmpty() }
        val utilityId = leases.leasesState.value!!.second!!.first().utility()!!.id
        list = Robolectric.buildActivity(ZenvoLinActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ZenvoLinActivity::class.java)
            .putExtras(ActionToUtilitiesList(ZenvoLinScreenTypes.LIST, utilityId, null, null, true).arguments)).setup()
        return Triple(token, utilityId, list.get())
    }

    /**
     * The electricity row of the list tapped (its set-up button while to set up, else the row); the first set-up step
     * shown with the server's provider.
     */
    private fun openElectricity(activity: ZenvoLinActivity, toSetUp: Boolean): NavHostFragment {
        val electricity = activity.getString(R.string.label_electricity)
        var row: View? = null
        waitUntil {
            row = if (toSetUp) allViews(activity.window.decorView).firstOrNull { it.id == R.id.setUp && texts(it.parent as View).contains(electricity) }
            else allViews(activity.window.decorView).lastOrNull { it.hasOnClickListeners() && texts(it).contains(electricity) }
            row != null
        }
        row!!.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        waitUntil { host.navController.currentDestination?.id == R.id.setup_first && texts(host.view!!).contains("Rocky Power") }
        return host
    }

    /** The second step's activation date picked as the user does. */
    private fun pickDate(second: View, year: Int, month: Int, day: Int) {
        second.findViewById<View>(R.id.account_activation_date)!!.findViewById<View>(R.id.input)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { !picker.isShowing }
    }

    @Test
    fun setUpBothSteps() {
        val (token, utilityId, activity) = openTheList()
        val host = openElectricity(activity, toSetUp = true)
        // The provider's name reads under its title.
        assertEquals("Provider", host.view!!.findViewById<TextView>(R.id.title_provider)!!.text.toString())
        assertReadsDown(host.view!!.findViewById(R.id.title_provider)!!, host.view!!.findViewById(R.id.provider)!!)
        // Proof docs' title follows the provider and stands above its list.
        assertReadsDown(host.view!!.findViewById(R.id.provider)!!, host.view!!.findViewById(R.id.proof_docs_title)!!, host.view!!.findViewById(R.id.list_of_attachments)!!)
        host.view!!.findViewById<View>(R.id.continue_button)!!.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.setup_second }
        // the activation date is required: the step can't be completed without it
        val second = host.view!!
        val complete = second.findViewById<View>(R.id.continue_button)!!
        waitUntil { second.isAttachedToWindow }
        assertEquals(false, complete.isEnabled)
        assertFalse(second.findViewById<View>(R.id.account_id_holder)!!.isShown) // its switch is off
        pickDate(second, 2027, 0, 15)
        // the picked date keeps the field's label
        assertEquals(activity.getString(R.string.label_activation_date),
            second.findViewById<View>(R.id.account_activation_date)!!.findViewById<TextInputLayout>(R.id.holder)!!.hint.toString())
        second.findViewById<View>(R.id.account_id_switch)!!.performClick() // switched on, then the account ID typed
        second.findViewById<EditText>(R.id.account_id)!!.setText("EL-20417")
        waitUntil { complete.isEnabled }
        complete.performClick()
        waitUntil { host.navController.currentDestination?.id != R.id.setup_second }
        assertEquals(R.id.list, host.navController.currentDestination?.id)
        savedOnce()
        // the item is set up with the chosen provider, which keeps the activation date and the account id
        val saved = call("GET", "utilities/$utilityId?include=items", null, token).getAsJsonArray("included").map { it.asJsonObject }
        val item = saved.first { it.get("id").asString == "8101" }.getAsJsonObject("attributes")
        assertEquals("8201", item.get("active_provider_id").asString)
        assertEquals("completed", item.get("status").asString)
        val provider = saved.first { it.get("id").asString == "8201" }.getAsJsonObject("attributes")
        assertEquals(false, provider.get("no_account_id").asBoolean)
        assertEquals("EL-20417", provider.get("account_id").asString)
        assertEquals("2027-01-15", provider.get("activation_date").asString.take(10))
    }

    @Test
    fun editTheSetUpFromTheList() {
        // the electricity item already set up with the server's provider, active from 15 January 2027
        val (token, utilityId, activity) = openTheList { token ->
            patch("utility_items/8101", """{"data":{"type":"utility_item","id":"8101","relationships":{"active_provider":{"data":{"type":"utility_item_provider","id":"8201"}}}}}""", token)
            patch("utility_items/providers/8201", """{"data":{"type":"utility_item_provider","id":"8201","attributes":{"no_account_id":true,"activation_date":"2027-01-15T00:00:00.000000Z"}}}""", token)
        }
        // the completed row opens the set-up in edit mode; its second step shows the saved date and can be saved at once
        val host = openElectricity(activity, toSetUp = false)
        host.view!!.findViewById<View>(R.id.continue_button)!!.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.setup_second }
        val second = host.view!!
        val save = second.findViewById<TextView>(R.id.continue_button)!!
        waitUntil { save.isEnabled && save.text.toString() == activity.getString(R.string.save) }
        assertEquals("01/15/2027", second.findViewById<View>(R.id.account_activation_date)!!.findViewById<TextView>(R.id.input)!!.text.toString())
        pickDate(second, 2027, 1, 1)
        save.performClick()
        waitUntil { host.navController.currentDestination?.id != R.id.setup_second }
        val provider = call("GET", "utilities/$utilityId?include=items", null, token).getAsJsonArray("included").map { it.asJsonObject }
            .first { it.get("id").asString == "8201" }.getAsJsonObject("attributes")
        assertEquals("2027-02-01", provider.get("activation_date").asString.take(10))
    }

    @Test
    fun setUpWithTheTenantsOwnProvider() {
        val (token, utilityId, activity) = openTheList()
        val host = openElectricity(activity, toSetUp = true)
        // the provider field offers the user's own provider, whose form is filled
        saveOwnProvider(openOwnProviderForm(activity, host), host)
        // the provider's info names the tenant's own provider under its key
        val shown = texts(host.view!!)
        assertEquals(shown.toString(), "Wasatch Power", shown.getOrNull(shown.indexOf("My provider") + 1))
        host.view!!.findViewById<View>(R.id.continue_button)!!.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.setup_second }
        pickDate(host.view!!, 2027, 2, 1)
        val complete = host.view!!.findViewById<View>(R.id.continue_button)!!
        waitUntil { complete.isEnabled }
        complete.performClick()
        waitUntil { host.navController.currentDestination?.id != R.id.setup_second }
        savedOnce()
        // the server made the provider and set the item up with it
        val saved = call("GET", "utilities/$utilityId?include=items", null, token).getAsJsonArray("included").map { it.asJsonObject }
        val own = saved.single { it.get("type").asString == "utility_item_provider" && it.getAsJsonObject("attributes").get("company")?.asString == "Wasatch Power" }
        val item = saved.first { it.get("id").asString == "8101" }.getAsJsonObject("attributes")
        assertEquals(own.get("id").asString, item.get("active_provider_id").asString)
        assertEquals("completed", item.get("status").asString)
    }

    @Test
    fun ownProviderFormAfterTheScreenTurns() {
        val (_, _, before) = openTheList()
        openOwnProviderForm(before, openElectricity(before, toSetUp = true))
        // the screen turns with the form open: the form the system restores closes, and the provider field opens it anew
        val activity = list.recreate().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        waitUntil { activity.supportFragmentManager.fragments.none { it is UtilityProviderFormBottomSheet } && host.view?.isAttachedToWindow == true }
        saveOwnProvider(openOwnProviderForm(activity, host), host)
    }

    @Test
    fun aFutureLeasesItemIsNotSetUpFromItsRow() {
        // the stand-in's tenant with only a future lease, whose electricity is still to set up: only an active lease offers the set-up
        val (_, _, activity) = openTheList("future-lease@stand-in.test")
        val electricity = activity.getString(R.string.label_electricity)
        var row: View? = null
        waitUntil {
            row = allViews(activity.window.decorView).lastOrNull { it.hasOnClickListeners() && texts(it).contains(electricity) }
            row != null
        }
        assertFalse(row!!.findViewById<View>(R.id.setUp)!!.isShown) // the arrow shows instead
        // the row tapped: the list stays, no set-up step opens
        row!!.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        waitUntil { host.childFragmentManager.fragments.isNotEmpty() }
        assertEquals(R.id.list, host.navController.currentDestination?.id)
    }

    /** The own-provider [form] filled in and saved; the provider field of [host] then names it. */
    private fun saveOwnProvider(form: View, host: NavHostFragment) {
        form.findViewById<EditText>(R.id.provider_name)!!.setText("Wasatch Power")
        form.findViewById<EditText>(R.id.website)!!.setText("wasatch-power.example")
        form.findViewById<EditText>(R.id.phone)!!.setText("8015550400")
        waitUntil { form.findViewById<View>(R.id.button)!!.isEnabled }
        form.findViewById<View>(R.id.button)!!.performClick()
        waitUntil { host.view!!.findViewById<TextView>(R.id.provider)!!.text.toString() == "Wasatch Power" }
    }

    /** The provider field's option for the user's own provider tapped; gives back the form it opens. */
    private fun openOwnProviderForm(activity: ZenvoLinActivity, host: NavHostFragment): View {
        host.view!!.findViewById<View>(R.id.provider)!!.performClick()
        val add = activity.getString(R.string.label_add_my_provider)
        var option: View? = null
        waitUntil {
            option = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { d -> allViews(d).lastOrNull { v -> v.isClickable && texts(v).contains(add) } }
            option != null
        }
        option!!.performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is UtilityProviderFormBottomSheet } }
        return activity.supportFragmentManager.fragments.filterIsInstance<UtilityProviderFormBottomSheet>().single().requireView()
    }

    /** The save's writes reached the server once each. */
    private fun savedOnce() {
        val writes = server.requests().filter { it.startsWith("POST /utility") || it.startsWith("PATCH /utility") }
        assertEquals(writes.distinct(), writes)
    }

    /** A PATCH to the stand-in (which HttpURLConnection can't send). */
    private fun patch(path: String, json: String, token: String) {
        val request = java.net.http.HttpRequest.newBuilder(java.net.URI.create(server.url() + path))
            .method("PATCH", java.net.http.HttpRequest.BodyPublishers.ofString(json))
            .header("Content-Type", "application/json").header("Authorization", "Bearer $token").build()
        val status = java.net.http.HttpClient.newHttpClient().send(request, java.net.http.HttpResponse.BodyHandlers.ofString()).statusCode()
        assertEquals(200, status)
    }
}
