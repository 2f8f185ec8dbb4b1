/*
 * Checks the tenant's connection-request screen from both sides: sending an invitation by e-mail,
 * and accepting or declining one that came in. Each test signs in, reaches
 * ConnectionRequestActivity either from MainActivity's home or through `open`, acts on its views,
 * and then checks the request log that `server.requests()` returns or calls the API again with the
 * sign-in token. Waits go through `waitUntil`, so every check runs only once its condition holds.
 * The invitation id used by the accept and decline tests comes from the first entry of the
 * signed-in tenant's feed.
 */
package com.mobile.whitelabel.presentation.main.home.auth.connection

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.navigation4.ActionToConnectionRequest
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.models.ConnectionRequestSetupData
import com.mobile.whitelabel.models.HomeRequests
import com.mobile.whitelabel.presentation.assertReadsDown
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.home.auth.HomeAuthFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A connection request is sent by e-mail; an incoming one is accepted. */
class ConnectionRequestTest : JobTest() {
    /** Opens the screen as the home does (ActionToConnectionRequest's arguments as the intent's extras). */
    private fun open(setup: ConnectionRequestSetupData) = Robolectric.buildActivity(
        ConnectionRequestActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ConnectionRequestActivity::class.java)
            .putExtras(ActionToConnectionRequest(setup).arguments),
    ).setup().get()

    /**
     * The tall qualifier gives the home room to lay out the invite button without scrolling.
     */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun createSendsInviteFromTheHome() {
        // A tenant with no landlord yet: the home offers to connect with one.
        signIn("secure@stand-in.test")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first home load can take a while, hence the 15-second limit instead of the default.
        waitUntil(15_000) { main.findViewById<View>(R.id.send_invitation)?.isShown == true }
        main.findViewById<View>(R.id.send_invitation)!!.performClick()
        var opened: Intent? = null
        // Robolectric's nextStartedActivity takes the intent out of the queue, so it is captured
        // the first time it comes back non-null; a second read would return the next one or null.
        waitUntil { shadowOf(main).nextStartedActivity?.also { opened = it } != null }
        assertEquals(ConnectionRequestActivity::class.java.name, opened!!.component!!.className)
        // The screen is built from the captured intent, so it runs with the extras the home put
        // there and not with ones made up by the test.
        val activity = Robolectric.buildActivity(ConnectionRequestActivity::class.java, opened).setup().get()
        // The screen asks the tenant to invite their landlord.
        assertEquals("Invite your landlord to connect with you on this app.", activity.findViewById<TextView>(R.id.message)!!.text.toString())
        activity.findViewById<EditText>(R.id.email)!!.setText("landlord2@stand-in.test")
        // The send button turns on only after the typed address is accepted, so the click waits
        // for it.
        waitUntil { activity.findViewById<View>(R.id.button_action)!!.isEnabled }
        activity.findViewById<View>(R.id.button_action)!!.performClick()
        // Requests are matched by their method-and-path prefix, so query strings and ids don't
        // matter.
        waitUntil { server.requests().any { it.startsWith("POST /contacts/invite") } }
        // Sent: the screen closes, back to the home.
        waitUntil { activity.isFinishing }
    }

    @Test
    fun malformedAddressIsNotSent() {
        signIn()
        // isCreate = true opens the screen in create mode, the same form the home's invite button
        // leads to.
        val activity = open(ConnectionRequestSetupData(isCreate = true))
        // The address has no "@", so it should never count as an e-mail.
        activity.findViewById<EditText>(R.id.email)!!.setText("landlord2-at-stand-in")
        // This condition is already true, so the wait ends at once; it only lets one waitUntil
        // pass run before the button is read.
        waitUntil { true }
        val send = activity.findViewById<View>(R.id.button_action)!!
        assertFalse(send.isEnabled)
        send.performClick()
        // Another single pass gives any send started by the click a chance to show up in the log
        // before the check.
        waitUntil { true }
        assertFalse(server.requests().any { it.startsWith("POST /contacts/invite") })
    }

    @Test
    fun declineAsksThenDeclines() {
        val token = signIn()
        // The first feed entry is taken as the incoming request; its id becomes the invitationId
        // that both the screen and the later PUT use.
        val id = call("GET", "feed", null, token).getAsJsonArray("list")[0].asJsonObject.get("id").asInt
        val activity = open(ConnectionRequestSetupData(isCreate = false, senderName = "Lena Lindqvist", invitationId = id))
        activity.findViewById<View>(R.id.button_decline)!!.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Nothing is sent before the tenant confirms.
        assertFalse(server.requests().any { it.startsWith("PUT /feed/") })
        val dialog = ShadowDialog.getLatestDialog()
        // Walks the view tree depth-first and collects every Button; a view that is neither a
        // Button nor a ViewGroup adds nothing.
        fun buttons(v: View): List<android.widget.Button> = if (v is android.widget.Button) listOf(v) else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) } else emptyList()
        // The confirming button is picked by its text, matched against the app's own yes string,
        // so the order of the dialog's buttons doesn't matter.
        buttons(dialog.window!!.decorView).first { it.text.toString() == activity.getString(R.string.yes) }.performClick()
        waitUntil { server.requests().any { it.startsWith("PUT /feed/$id") } }
        // The decline counts as done only once the API reports the feed as empty.
        waitUntil { call("GET", "feed", null, token).getAsJsonArray("list").size() == 0 }
    }

    @Test
    fun acceptAcceptsTheRequest() {
        val token = signIn()
        val request = call("GET", "feed", null, token).getAsJsonArray("list")[0].asJsonObject
        val id = request.get("id").asInt
        val activity = open(ConnectionRequestSetupData(isCreate = false, senderName = "Lena Lindqvist", invitationId = id))
        activity.findViewById<View>(R.id.button_accept)!!.performClick()
        // Accepting closes the screen; the log and the feed are checked only after that.
        waitUntil { activity.isFinishing }
        assertTrue(server.requests().any { it.startsWith("PUT /feed/$id") })
        assertEquals(0, call("GET", "feed", null, token).getAsJsonArray("list").size())
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun theHomeOpensTheIncomingRequestToAccept() {
        val token = signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Flattens the fragment tree with each parent before its children, so a fragment nested
        // inside a nav host is still found.
        fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        // The home is looked up again on every call, because it may not exist yet or may be
        // replaced while the activity starts.
        fun home() = all(main.supportFragmentManager.fragments).filterIsInstance<HomeAuthFragment>().firstOrNull()
        // The home's requests list holds the landlord's connection request.
        waitUntil(15_000) { home()?.connectionsAdapter?.items?.any { it is HomeRequests.ConnectionRequest } == true }
        // The row's position is read from the adapter's items, not from the views on screen,
        // because the row may not be laid out yet.
        val position = home()!!.connectionsAdapter.items!!.indexOfFirst { it is HomeRequests.ConnectionRequest }
        val list = home()!!.requireBinding().requests.recyclerView
        // Scrolling makes the RecyclerView bind that position; until it does,
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        // The row says who asks, not the create screen's invitation.
        assertTrue(texts(list.findViewHolderForAdapterPosition(position)!!.itemView).contains("Lena Lindqvist wants to connect with you. Tap to see the request."))
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

        var opened: Intent? = null
        // As in the create test, the started intent is taken from the queue once and kept.
        waitUntil { shadowOf(main).nextStartedActivity?.also { opened = it } != null }
        assertEquals(ConnectionRequestActivity::class.java.name, opened!!.component!!.className)
        val activity = Robolectric.buildActivity(ConnectionRequestActivity::class.java, opened).setup().get()
        // The request's title and the line under the avatar carry their words.
        assertEquals(listOf(R.string.connection_request_title, R.string.step_ll_description_second).map { activity.getString(it) },
            listOf(R.id.request_title, R.id.item_card).map { activity.findViewById<TextView>(it)!!.text.toString() })
        // It reads title, avatar, name, text, then Accept and Decline.
        assertReadsDown(*listOf(R.id.request_title, R.id.image_avatar, R.id.contact_name, R.id.description, R.id.button_accept, R.id.button_decline)
            .map { activity.findViewById<View>(it)!! }.toTypedArray())
        // The request is accepted from the screen the home opened, and the feed must then come
        // back empty.
        activity.findViewById<View>(R.id.button_accept)!!.performClick()
        waitUntil { activity.isFinishing }
        assertEquals(0, call("GET", "feed", null, token).getAsJsonArray("list").size())
    }

    /** Pulling the signed-in home down reloads it, and the spinner stops. */
    @Test
    fun pullingTheHomeDownReloadsIt() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        waitUntil(15_000) { all(main.supportFragmentManager.fragments).filterIsInstance<HomeAuthFragment>().firstOrNull()?.connectionsAdapter?.items?.isNotEmpty() == true }
        // The first load's leases (the upcoming invoices) are in before the pull.
        waitUntil(15_000) { all(main.supportFragmentManager.fragments).filterIsInstance<HomeAuthFragment>().first().invoiceItemsAdapter.items?.isNotEmpty() == true }
        // Two seconds of main-looper time let the first load's pending work finish, so a late feed
        // request from it isn't counted as the reload.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        fun feeds() = server.requests().count { it.startsWith("GET /feed") }
        // Feed requests are counted before the pull so that only the new ones count as the reload.
        val before = feeds()
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.outer_swipe_to_refresh)!!
        // The pull ends in the layout's refresh listener (as a finished pull calls it, spinning): the requests load again.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The reload counts as started once the log holds more feed requests than the count taken
        // before the pull.
        waitUntil { feeds() > before }
        // The reload ends with the leases, and the spinner stops.
        waitUntil { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); !swipe.isRefreshing }
    }
}
