/*
 * Drives the maintenance request screens end to end under Robolectric against a test server,
 * checking both what the screens show and what the server ends up storing. Each test signs in and
 * starts MaintenanceRequestsActivity with an intent whose extras pick the first screen: none for
 * the list, CREATE with isExternally for the form, or VIEW with mrId for one request's details. It
 * then clicks views and waits on the UI or on the server's request log before asserting. Saved
 * state is read back through call with the sign-in token, so a check sees what the server kept,
 * not only what the screen shows. Some tests stop the server and start it again on the same port
 * to reach the offline and failed-submit paths.
 */
package com.mobile.whitelabel.presentation.main.more.mr

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.messages.tasks.ChatActivityArgs
import com.google.gson.JsonParser
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.enums.MaintenanceRequestScreenTypes
import com.mobile.whitelabel.enums.MaintenanceRequestStatuses
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.more.mr.create.CreateSecondMaintenanceRequestFragment
import com.mobile.whitelabel.presentation.main.messages.chat.ChatActivity
import com.tenantcloud.tenant.R
import com.mobile.whitelabel.presentation.assertReadsDown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.TimeZone

/** The list shows the tenant's requests; a new one is made in two steps (with a photo) and saved on the server; a request is viewed and cancelled. */
class MaintenanceRequestsTest : JobTest() {

    @Test
    fun listThenCreateInTwoSteps() {
        // The token is kept so the saved requests can be read back from the server after the form
        // is submitted.
        val token = signIn()
        // As the More screen starts it: no extras, the list.
        val intent = Intent(RuntimeEnvironment.getApplication(), MaintenanceRequestsActivity::class.java)
        val activity = Robolectric.buildActivity(MaintenanceRequestsActivity::class.java, intent).setup().get()
        // The nav controller is read from the host fragment so each step can be checked by its
        // destination id rather than by which views happen to be on screen.
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        // A local function rather than a value, because each step replaces the fragment and a
        // fresh RecyclerView with the same id takes the old one's place.
        fun list() = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { (list()?.adapter?.itemCount ?: 0) >= 1 }

        activity.findViewById<View>(R.id.option)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.create_first }
        // The wait needs both a filled list and the expected address text, since the first step's
        // list can have rows before its address binds.
        waitUntil { (list()?.adapter?.itemCount ?: 0) > 0 && activity.findViewById<TextView>(R.id.address)?.text?.toString() == "415 E 300 S, Salt Lake City, UT 84111" }
        assertEquals("Choose an address", activity.findViewById<TextView>(R.id.title_address)!!.text.toString()) // the step's title
        waitUntil { list()?.findViewHolderForAdapterPosition(0) != null }
        // Picking the first row is what enables the step's action button, which the next wait
        // depends on.
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { activity.findViewById<View>(R.id.button_action)!!.isEnabled }
        activity.findViewById<View>(R.id.button_action)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.create_second }
        assertEquals("When are you available?", activity.findViewById<TextView>(R.id.available_on_title)!!.text.toString()) // the dates' title

        activity.findViewById<EditText>(R.id.text)!!.setText("Water under the bathroom sink.")
        // The alarm code stays closed until the Authorization switch is turned on.
        val alarmCode = activity.findViewById<EditText>(R.id.alarm_code)!!
        // getGlobalVisibleRect returns false while the field has no visible area on screen, so
        // this holds for a hidden field as well as a collapsed one.
        assertFalse(alarmCode.getGlobalVisibleRect(Rect()))
        activity.findViewById<View>(R.id.authorization_switch)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the dates close, then the code opens
        assertTrue(alarmCode.getGlobalVisibleRect(Rect()))
        assertReadsDown(activity.findViewById(R.id.text)!!, activity.findViewById(R.id.authorization_switch)!!, alarmCode,
            activity.findViewById(R.id.button_back)!!, activity.findViewById(R.id.button_submit)!!)
        alarmCode.setText("4711")
        activity.findViewById<View>(R.id.button_submit)!!.performClick()
        // Only the request log shows when the POST has gone out; the UI gives no earlier signal
        // that the submit has started.
        waitUntil { server.requests().any { it.startsWith("POST /maintenances") } }

        val saved = call("GET", "maintenance_requests", null, token).getAsJsonArray("data")
        // The list showed at least one request before the submit, so a count of two means the
        // submit added exactly one request.
        assertEquals(2, saved.size())
        assertTrue(saved.toString(), saved.toString().contains("Water under the bathroom sink."))
        // Matching the raw JSON confirms that the typed code reached the server under the
        // residence_alarm_code field.
        assertTrue(saved.toString(), saved.toString().contains("\"residence_alarm_code\":\"4711\""))
        // An empty unknownRequests list means every call the screens made was one the server
        // handles.
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())
    }

    @Test
    fun anEmptyListShowsItsPlaceholderWhoseButtonStartsARequest() {
        val token = signIn()
        // Every existing request is deleted first so the list loads empty and shows its
        // placeholder.
        call("GET", "maintenance_requests", null, token).getAsJsonArray("data").forEach {
            call("DELETE", "maintenance_requests/" + it.asJsonObject.get("id").asString, null, token)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MaintenanceRequestsActivity::class.java)
        val activity = Robolectric.buildActivity(MaintenanceRequestsActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        val placeholder = activity.findViewById<View>(R.id.mr_placeholder)!!
        // The tenant has an active lease, so the placeholder offers its button.
        waitUntil { placeholder.isShown && placeholder.findViewById<View>(R.id.button)!!.isShown }
        // The title is checked among all of the placeholder's texts, so any change to its layout
        // does not break this check.
        assertTrue(texts(placeholder).toString(), activity.getString(R.string.state_mr_list_empty_title) in texts(placeholder))
        placeholder.findViewById<View>(R.id.button)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.create_first }
    }

    @Test
    fun offlineListRetriesWhenTheServerIsBack() {
        signIn()
        // The port is saved before stopping, so the server can come back on the address the app
        // already uses.
        val port = server.port()
        server.stop()
        val intent = Intent(RuntimeEnvironment.getApplication(), MaintenanceRequestsActivity::class.java)
        val activity = Robolectric.buildActivity(MaintenanceRequestsActivity::class.java, intent).setup().get()
        val offline = activity.findViewById<View>(R.id.offline)!!
        waitUntil { offline.isShown }
        // The offline view is identified by its no-connection text, not just by being shown.
        assertTrue(texts(offline).toString(), activity.getString(R.string.no_internet_connection) in texts(offline))
        // It takes the empty state's place: the empty list's placeholder does not show beside it.
        assertFalse(activity.findViewById<View>(R.id.mr_placeholder)!!.isShown)
        // The server is back on its address (a fresh one: the tenant signs in on it again); Try again reloads the list.
        server = stubs.server.StandInServer.start(port)
        signIn()
        offline.findViewById<View>(R.id.button)!!.performClick()
        waitUntil { (activity.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) >= 1 }
        // The reload has to come from a new GET to the list endpoint, not from a cached list.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /maintenance_requests") })
    }

    @Test
    fun aListedRequestOpensWithItsDetails() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), MaintenanceRequestsActivity::class.java)
        val activity = Robolectric.buildActivity(MaintenanceRequestsActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        // The click goes to the row's inner content_root view rather than to the item view itself.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.content_root)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.view }
        waitUntil { activity.findViewById<TextView>(R.id.category_value)?.text?.isNotEmpty() == true }
        assertEquals("Plumbing", activity.findViewById<TextView>(R.id.category_value)!!.text.toString())
        // The details are loaded from the v2 endpoint, separately from the list's data.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v2/maintenance_requests/") })
    }

    @Test
    fun aPickedPhotoIsUploadedAndSentWithTheRequest() {
        val token = signIn()
        // The form helper returns with the first step on screen and its first row picked.
        val activity = openNewRequestForm()

        (activity.findViewById<View>(R.id.media_text)!!.parent as View).performClick()
        // Choosing the library in the media dialog starts a picker for a result, which the next
        // lines answer.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.library)!!.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The reply carries the content address from PickedMedia, which registers its provider and
        // the photo's bytes before the address is used.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(PickedMedia.photo()))
        // The photo is uploaded as soon as it is picked, before the first step's button becomes
        // enabled.
        waitUntil { server.requests().any { it.startsWith("POST /v2/files") } }
        waitUntil { activity.findViewById<View>(R.id.button_action)!!.isEnabled }
        activity.findViewById<View>(R.id.button_action)!!.performClick()
        waitUntil { activity.findViewById<View>(R.id.button_submit) != null }
        activity.findViewById<EditText>(R.id.text)!!.setText("Photo of the leak attached.")
        activity.findViewById<View>(R.id.button_submit)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("POST /maintenances") } }

        // Element zero of the list is read as the request just made.
        val newest = call("GET", "maintenance_requests", null, token).getAsJsonArray("data")[0].asJsonObject
        // Exactly one file in the request's relationships shows that the uploaded photo was
        // attached once.
        assertEquals(newest.toString(), 1, newest.getAsJsonObject("relationships").getAsJsonObject("files").getAsJsonArray("data").size())
    }

    @Test
    fun aSubmitThatFailsShowsNoSuccessToastAndOneThatWorksDoes() {
        val token = signIn()
        val activity = openNewRequestForm()
        waitUntil { activity.findViewById<View>(R.id.button_action)!!.isEnabled }
        activity.findViewById<View>(R.id.button_action)!!.performClick()
        waitUntil { activity.findViewById<View>(R.id.button_submit) != null }
        activity.findViewById<EditText>(R.id.text)!!.setText("The heater is out.")
        // single() fails unless exactly one second-step fragment exists, so this also checks that
        // the form has not been pushed twice; result is re-read on each call.
        fun result() = allFragments(activity.supportFragmentManager).filterIsInstance<CreateSecondMaintenanceRequestFragment>().single().requireViewModel().result.value
        // The server can't be reached: the submit fails, and no "Request sent" shows.
        val port = server.port()
        server.stop()
        activity.findViewById<View>(R.id.button_submit)!!.performClick()
        // Waiting until the result is handled means the screen has already made its toast decision
        // before the toast is checked.
        waitUntil { result()?.hasBeenHandled == true }
        assertTrue(result().toString(), result() is Res.ERROR<*>)
        // A null latest toast means no toast has been shown at all so far in this test.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        // Back on line a moment later, the same submit goes through and says so.
        server = server.restart(port)
        // Idling for a second lets the work left over from the failed submit finish before the
        // button is pressed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.button_submit)!!.performClick()
        // Both conditions are needed, because a SUCCESS that has not yet been handled has not
        // shown its toast yet.
        waitUntil { result() is Res.SUCCESS<*> && result()!!.hasBeenHandled }
        assertEquals(activity.getString(R.string.label_property_request_success), ShadowToast.getTextOfLatestToast())
        assertTrue(call("GET", "maintenance_requests", null, token).toString().contains("The heater is out."))
    }

    @Test
    fun anOpenRequestIsCancelledFromItsDetails() {
        val token = signIn()
        // The API returns the id as a string; it is turned into an Int for the mrId extra.
        val id = call("GET", "maintenance_requests", null, token).getAsJsonArray("data")[0].asJsonObject.get("id").asString
        // As the chat members screen opens a request's details.
        val intent = Intent(RuntimeEnvironment.getApplication(), MaintenanceRequestsActivity::class.java)
            .putExtra("maintenance_request_destination", MaintenanceRequestScreenTypes.VIEW).putExtra("mrId", id.toInt())
        val activity = Robolectric.buildActivity(MaintenanceRequestsActivity::class.java, intent).setup().get()
        // The wait is on the action's text, which reads Cancel request only after the details have
        // loaded.
        waitUntil { activity.findViewById<TextView>(R.id.action_cancel)?.text?.toString() == activity.getString(R.string.cancel_request) }
        activity.findViewById<View>(R.id.action_cancel)!!.performClick()
        // The cancel takes effect only after the confirmation dialog's yes button is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_yes)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("PATCH /maintenances/$id") } }

        val saved = call("GET", "v2/maintenance_requests/$id", null, token).getAsJsonObject("data").getAsJsonObject("attributes")
        // The stored status is compared with the numeric id of the CANCELED enum value, not with
        // its name.
        assertEquals(MaintenanceRequestStatuses.CANCELED.id, saved.get("status").asInt)
    }

    @Test
    fun aRequestCancelledThenDeletedFromTheListShowsEachChange() {
        val token = signIn()
        val id = call("GET", "maintenance_requests", null, token).getAsJsonArray("data")[0].asJsonObject.get("id").asString
        val intent = Intent(RuntimeEnvironment.getApplication(), MaintenanceRequestsActivity::class.java)
        val activity = Robolectric.buildActivity(MaintenanceRequestsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Looked up on each call, because the row's view can be rebound after the server answers.
        fun row() = list.findViewHolderForAdapterPosition(0)?.itemView
        waitUntil { row() != null }
        // The open request's swipe action cancels it, once confirmed; its row then offers deleting it.
        row()!!.findViewById<View>(R.id.swipe_action)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_yes)!!.performClick()
        // Cancelling is sent to the server as a PATCH on the request.
        waitUntil { server.requests().any { it.startsWith("PATCH /maintenances/$id") } }
        // After the cancel, the same swipe action on the row switches to offering deletion.
        waitUntil { row()?.findViewById<TextView>(R.id.swipe_text)?.text?.toString() == activity.getString(R.string.delete_request) }
        // Deleted, once confirmed, it leaves the list: with no request left, the empty list's placeholder shows.
        row()!!.findViewById<View>(R.id.swipe_action)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_yes)!!.performClick()
        // Deleting is sent to the server as a DELETE on the list endpoint's path.
        waitUntil { server.requests().any { it.startsWith("DELETE /maintenance_requests/$id") } }
        waitUntil { activity.findViewById<View>(R.id.mr_placeholder)!!.isShown }
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun aRequestsDetailsListItsLandlordAndOpenItsChat() {
        val token = signIn()
        val id = call("GET", "maintenance_requests", null, token).getAsJsonArray("data")[0].asJsonObject.get("id").asString
        // The first thread on the maintenance request channel is the one the chat button is
        // expected to open.
        val threadId = call("GET", "messenger/threads?channel=maintenance_requests", null, token).getAsJsonArray("data")[0].asJsonObject.get("id").asInt
        val intent = Intent(RuntimeEnvironment.getApplication(), MaintenanceRequestsActivity::class.java)
            .putExtra("maintenance_request_destination", MaintenanceRequestScreenTypes.VIEW).putExtra("mrId", id.toInt())
        val activity = Robolectric.buildActivity(MaintenanceRequestsActivity::class.java, intent).setup().get()
        // Waits until the assignee's name appears among the list's texts, which shows that the
        // people rows have bound.
        waitUntil { "Lena Lindqvist" in texts(activity.findViewById(R.id.recycler_view)) }
        assertEquals("Assigned to", activity.findViewById<TextView>(R.id.assignee_title)!!.text.toString()) // the people's title
        // Each value beside its label; the rest of a short description and the alarm code take no line.
        assertEquals(listOf("Available on", "N/A"), texts(activity.findViewById(R.id.available_on_holder)))
        assertEquals(listOf("Landlord may enter", "No"), texts(activity.findViewById<View>(R.id.allow_landlord_value)!!.parent as View))
        assertFalse(activity.findViewById<View>(R.id.alarm_code_holder)!!.isShown)
        assertFalse(activity.findViewById<View>(R.id.description_second_part)!!.getGlobalVisibleRect(Rect()))
        activity.findViewById<View>(R.id.chat)!!.performClick()
        // Robolectric records the started intent instead of launching it, so its target and extras
        // can be inspected.
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        // The thread id travels in the navigation args bundle that ChatActivityArgs reads back.
        assertEquals(threadId, ChatActivityArgs.fromBundle(chat.extras!!).data.threadId)
    }

    /** The request's view shows the picked day with its times; the day is picked in the account's zone, not the device's. */
    @Test
    fun aDatesTimesArePickedOnItsRowSentAndShownOnTheRequest() {
        val token = signIn()
        // The account's zone is set in the store before the screen opens, so the form reads it
        // from the start.
        store().saveUser(store().getUser().value!!.copy(timeZone = "Pacific/Pago_Pago"))
        val intent = Intent(RuntimeEnvironment.getApplication(), MaintenanceRequestsActivity::class.java)
            .putExtra("maintenance_request_destination", MaintenanceRequestScreenTypes.CREATE).putExtra("isExternally", true)
        val activity = Robolectric.buildActivity(MaintenanceRequestsActivity::class.java, intent).setup().get()
        fun row(list: RecyclerView?, i: Int) = list?.findViewHolderForAdapterPosition(i)?.itemView
        waitUntil { row(activity.findViewById(R.id.recycler_view), 0) != null }
        row(activity.findViewById(R.id.recycler_view), 0)!!.performClick()
        waitUntil { activity.findViewById<View>(R.id.button_action)!!.isEnabled }
        activity.findViewById<View>(R.id.button_action)!!.performClick()
        waitUntil { activity.findViewById<View>(R.id.button_submit) != null }
        // The second step's dates list reuses the recycler_view id, so it is looked up only after
        // the first step is gone.
        val dates = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val deviceZone = TimeZone.getDefault()
        // The device zone is set to UTC+14 while the account is at UTC−11, 25 hours apart, so a
        // day converted between them moves by a calendar day and the later checks of the day would
        // fail.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"))
        // The finally block puts the device zone back, so later tests do not run in the shifted
        // zone.
        try {
            // Before any day is added, row zero is the add-date row, and clicking it opens the
            // date picker.
            row(dates, 0)!!.performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(2030, 6, 15); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
            shadowOf(Looper.getMainLooper()).idle()
        } finally { TimeZone.setDefault(deviceZone) }
        // The new date goes in above the add-date row, in sight.
        waitUntil { row(dates, 0)?.getGlobalVisibleRect(Rect()) == true && "Add time" in texts(row(dates, 0)) }
        (row(dates, 0)!!.findViewById<View>(R.id.add_time)!!.parent as View).performClick()
        // The time slots open in a dialog with its own RecyclerView, separate from the dates list.
        val sheet = ShadowDialog.getLatestDialog()
        val times = sheet.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitUntil { row(times, 1) != null }
        row(times, 0)!!.performClick()
        // Clicking rows zero and one selects the first two slots; the check box then confirms that
        // the second one is selected.
        row(times, 1)!!.performClick()
        assertTrue(row(times, 1)!!.findViewById<CheckBox>(R.id.checkBox)!!.isChecked)
        sheet.findViewById<View>(R.id.show_results)!!.performClick()
        // The list is scrolled back to the top on each try, because the new day row can sit above
        // the visible part of the list.
        waitUntil { dates.scrollToPosition(0); "8AM-12PM | 12PM-4PM" in texts(row(dates, 0)) }
        val day = row(dates, 0)!!.findViewById<TextView>(R.id.date)!!.text.toString()
        assertEquals("Jul 15, 2030", day)
        // The text repeats a 15-character sentence 200 times, giving 3000 characters, enough to
        // overflow the details' five-line preview.
        activity.findViewById<EditText>(R.id.text)!!.setText("The tap drips. ".repeat(200))
        activity.findViewById<View>(R.id.button_submit)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("POST /maintenances") } }
        val saved = call("GET", "maintenance_requests", null, token).getAsJsonArray("data")[0].toString()
        // The two picked slots are sent as period codes, 8_12 and 12_16, together with the day in
        // ISO form.
        assertTrue(saved, saved.contains("\"periods\":[\"8_12\",\"12_16\"]") && saved.contains("2030-07-15"))
        // A second activity opens the saved request in VIEW mode, using the id parsed from the
        // saved JSON.
        val view = Robolectric.buildActivity(MaintenanceRequestsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MaintenanceRequestsActivity::class.java)
            .putExtra("maintenance_request_destination", MaintenanceRequestScreenTypes.VIEW).putExtra("mrId", JsonParser.parseString(saved).asJsonObject.get("id").asInt)).setup().get()
        // On the details, the adjoining 8AM-12PM and 12PM-4PM slots are shown as one span,
        // 8AM-4PM, after the day label and its colon.
        waitUntil { texts(view.findViewById(R.id.available_on_values)) == listOf("$day:", "8AM-4PM") }
        // A long description shows five lines and "Read more"; the rest waits in the second part.
        assertEquals("Read more", view.findViewById<TextView>(R.id.read_all)!!.text.toString())
        assertEquals(5, view.findViewById<TextView>(R.id.description_first_part)!!.maxLines)
    }

    /** As the home screen's create action opens it (ActionToCreateMaintenanceRequest): straight to the form, for the first lease. */
    private fun openNewRequestForm(): MaintenanceRequestsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MaintenanceRequestsActivity::class.java)
            .putExtra("maintenance_request_destination", MaintenanceRequestScreenTypes.CREATE).putExtra("isExternally", true)
        val activity = Robolectric.buildActivity(MaintenanceRequestsActivity::class.java, intent).setup().get()
        // The form's first list holds the leases, and its rows take a moment to load from the
        // server.
        waitUntil { activity.findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForAdapterPosition(0) != null }
        // Picking the first row enables the step's action button; callers wait for it to become
        // enabled before pressing it.
        activity.findViewById<RecyclerView>(R.id.recycler_view)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return activity
    }
}
