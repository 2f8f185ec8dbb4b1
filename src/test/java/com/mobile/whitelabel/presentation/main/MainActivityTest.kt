/*
 * Starts MainActivity under Robolectric, either after signIn or in guest mode, and checks what it
 * does on the screen and with the server. tabs finds the bottom navigation. started drains the
 * application's queue of started activities, so each call sees only the starts made since the
 * previous one. The cases cover the five tabs and the unread badge fed by GET /counters, a token
 * revoked on the server, the home before its data arrives, guest tabs that need an account, and
 * notification intents that open a chat or a utility screen.
 */
package com.mobile.whitelabel.presentation.main

import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.enums.MaintenanceRequestStatuses
import com.mobile.whitelabel.presentation.auth.AuthActivity
import com.mobile.whitelabel.presentation.main.messages.chat.ChatActivity
import com.mobile.whitelabel.presentation.main.more.utilities.ZenvoLinActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The main screen builds its tabs (a guest's account tabs ask to sign in), shows the unread count from the server and opens a chat or a utility from a notification. */
class MainActivityTest : JobTest() {

    /**
     * generateSequence stops at the first null, so this takes every queued start and leaves the
     * queue empty.
     */
    private fun started(): List<String?> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.map { it.component?.className }.toList()

    private fun tabs(activity: MainActivity) = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!

    @Test
    fun signedInShowsTabsAndUnreadBadge() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The badge shows only once the counters response has arrived, so the later checks run
        // after that request.
        waitUntil { tabs(activity).getBadge(R.id.tab_messages)?.isVisible == true }
        assertEquals(5, tabs(activity).menu.size())
        assertEquals(R.id.tab_home, tabs(activity).selectedItemId)
        assertTrue(server.requests().any { it.startsWith("GET /counters") })
        tabs(activity).selectedItemId = R.id.tab_messages
        assertEquals(R.id.tab_messages, tabs(activity).selectedItemId)
    }

    /** A saved token that the server no longer takes (still unexpired here) is refreshed, and the counts come. */
    @Test
    fun revokedTokenIsRefreshed() {
        // signIn returns the session token; logging out with it leaves the saved token in place
        // but refused by the server, so the start must go through POST /auth/token.
        call("DELETE", "auth/logout", null, signIn())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { tabs(activity).getBadge(R.id.tab_messages)?.isVisible == true }
        // The request list is the failure message, showing what was sent instead.
        assertTrue(server.requests().toString(), "POST /auth/token" in server.requests())
    }

    /** Until its data comes, no rent card on the home says the rent is paid; a maintenance row has its status line. */
    @Test
    fun homeShowsNoRentCardBeforeItsData() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for the view to exist, shown or not, lets the home inflate before its texts are
        // read.
        waitUntil { activity.findViewById<View>(R.id.rent_paid_message) != null }
        // Only shown TextViews count, so hidden paid-rent or landlord texts do not fail the
        // checks.
        val shown = allViews(activity.window.decorView).filter { it is TextView && it.isShown }.flatMap { texts(it) }
        assertFalse(shown.toString(), activity.getString(R.string.rent_paid_message) in shown)
        assertFalse(shown.toString(), activity.getString(R.string.connect_with_your_landlord) in shown)
    }

    /**
     * A 400 by 2400 dp screen leaves room down the home for the maintenance list to lay out its
     * first row.
     */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun homeMaintenanceRowHasItsStatusLine() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun row() = activity.findViewById<RecyclerView>(R.id.maintenances_recycler_view)?.getChildAt(0)
        waitUntil(15_000) { row() != null }
        // Its status as the list row shows it: "New" over its share of the bar, not a spinner.
        assertEquals(activity.getString(R.string.label_new), row()!!.findViewById<TextView>(R.id.titleProgress)!!.text.toString())
        val bar = row()!!.findViewById<ProgressBar>(R.id.progress)!!
        assertFalse(bar.isIndeterminate)
        // The bar shows the fixed progress value of the NEW status, not a loading spinner.
        assertEquals(MaintenanceRequestStatuses.NEW.progress, bar.progress)
        // The status's colour lands on the bar's progress layer.
        assertNotNull((bar.progressDrawable as LayerDrawable).findDrawableByLayerId(android.R.id.progress).colorFilter)
    }

    @Test
    fun guestTabsThatNeedAnAccountAskToSignIn() {
        // Guest mode is set before the activity is built, so its tabs are made for a guest.
        store().setGuestMode(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (tab in listOf(R.id.tab_rent, R.id.tab_messages, R.id.tab_applications)) {
            tabs(activity).selectedItemId = tab
            // The selection is refused and Home stays selected.
            assertEquals(R.id.tab_home, tabs(activity).selectedItemId)
            // single demands exactly one start per tab, and since started empties the queue, each
            // pass sees only its own AuthActivity.
            assertEquals(AuthActivity::class.java.name, started().single())
        }
        tabs(activity).selectedItemId = R.id.tab_more
        // More needs no account and is selected normally.
        assertEquals(R.id.tab_more, tabs(activity).selectedItemId)
    }

    @Test
    fun messageNotificationOpensTheChatWhenSignedIn() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("action", "App\\Notifications\\Messages\\NewMessageReceived")
            .putExtra("thread_id", "1")
            .putExtra("sender_name", "Lena")
        store().setGuestMode(true)
        val guest = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // A guest gets no chat from the message notification; this call also empties the queue
        // before the signed-in run.
        assertFalse(ChatActivity::class.java.name in started())
        guest.destroy()

        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The same intent, once signed in, starts ChatActivity and moves to the Messages tab.
        assertTrue(ChatActivity::class.java.name in started())
        assertEquals(R.id.tab_messages, tabs(activity).selectedItemId)

        val reminder = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("action", "Modules\\Utilities\\Notifications\\InternetReminderNotification")
            .putExtra("lease_id", "7")
        // The internet-reminder action with a lease id starts ZenvoLinActivity.
        Robolectric.buildActivity(MainActivity::class.java, reminder).setup()
        assertTrue(ZenvoLinActivity::class.java.name in started())
    }
}
