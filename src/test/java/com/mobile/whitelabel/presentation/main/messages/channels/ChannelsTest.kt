/*
 * Drives the messages tab of the main screen against the test server and checks what each screen
 * shows. One test opens a chat from the list, one searches the chats, one covers the offline
 * banner and its retry, and one opens a maintenance chat and its members page. Every test starts
 * with signIn, builds MainActivity and selects the messages tab. It then polls, through a
 * recursive fragment search, until the wanted list fragment has items. Started activities are
 * taken from Robolectric's queue and built by hand, because nothing launches them in these tests.
 */
package com.mobile.whitelabel.presentation.main.messages.channels

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.assertReadsDown
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.messages.channels.chats.ListOfChatsFragment
import com.mobile.whitelabel.presentation.main.messages.channels.search.SearchChatsFragment
import com.mobile.whitelabel.presentation.main.messages.channels.maintenance.MaintenanceRequestsChatsFragment
import com.mobile.whitelabel.presentation.main.messages.chat.ChatActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The messages tab lists the tenant's chats from the server and opens one; the chats search; the maintenance chats and a chat's members. */
class ChannelsTest : JobTest() {

    /**
     * Depth-first over each fragment and its child fragments; null until a matching fragment is
     * attached.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    @Test
    fun messagesTabListsTheTenantChatsAndOpensOne() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_messages
        waitUntil { (find(activity.supportFragmentManager, ListOfChatsFragment::class.java)?.adapter?.itemCount ?: 0) > 0 }
        // The chats must come from a threads request, and the app must call nothing the server
        // does not know; the log is printed on failure.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /messenger/threads") })
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())

        val list = find(activity.supportFragmentManager, ListOfChatsFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Advancing the looper 20 ms per poll lets the list lay out, so the first row's view
        // holder exists before it is used.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list.findViewHolderForAdapterPosition(0) != null }
        // With no photo the row's avatar shows the initials, as the app's other avatar rows do.
        assertNotNull(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.image_avatar)!!.drawable)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Drains the started-activity queue, skipping any other activity. generateSequence ends at
        // the first null, so first throws if no chat was started.
        val chatIntent = generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.component?.className == ChatActivity::class.java.name }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, chatIntent).setup().get()
        waitUntil { chat.findViewById<TextView>(R.id.title)?.text?.toString() == "Lena Lindqvist" }
        // The subtitle stays hidden for a tenant chat.
        assertFalse(chat.findViewById<View>(R.id.sub_title)!!.isShown) // no blank line under a tenant chat's title
    }

    @Test
    fun searchFindsAChatByItsMessages() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_messages
        waitUntil { (find(activity.supportFragmentManager, ListOfChatsFragment::class.java)?.adapter?.itemCount ?: 0) > 0 }
        // Tapping the search field swaps in the search fragment; the wait below holds until its
        // view exists.
        find(activity.supportFragmentManager, ListOfChatsFragment::class.java)!!.requireView().findViewById<View>(R.id.search_holder)!!.performClick()
        waitUntil { find(activity.supportFragmentManager, SearchChatsFragment::class.java)?.view != null }
        val search = find(activity.supportFragmentManager, SearchChatsFragment::class.java)!!
        search.requireView().findViewById<EditText>(R.id.search)!!.setText("water")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // the search waits for a pause in typing
        waitUntil { search.adapter.itemCount > 0 }
        // The typed text must reach the server inside the threads request, not only filter the
        // list locally.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /messenger/threads") && it.contains("water") })
        // a text no chat has: the search says it found none
        search.requireView().findViewById<EditText>(R.id.search)!!.setText("zebra")
        // The same 400 ms advance lets the second query go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val noResult = search.requireView().findViewById<View>(R.id.no_result_holder)!!
        waitUntil { noResult.isShown }
        assertTrue(texts(noResult).toString(), search.getString(R.string.no_result) in texts(noResult))
    }

    @Test
    fun offlineChatsTryAgainWhenTheServerIsBack() {
        signIn()
        // The port is kept before stopping so the restarted server answers on the address the app
        // already uses.
        val port = server.port()
        server.stop()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_messages
        // A local function, because the channels fragment and its view may not exist yet on any
        // given poll.
        fun channels() = find(activity.supportFragmentManager, ChannelsFragment::class.java)?.view
        waitUntil { channels()?.findViewById<View>(R.id.offline)?.isShown == true }
        val offline = channels()!!.findViewById<View>(R.id.offline)!!
        // The banner's texts must include the no-connection string, so the right banner is shown,
        // not merely some view.
        assertTrue(texts(offline).toString(), activity.getString(R.string.no_internet_connection) in texts(offline))
        // The server is back on its address, the tenant still signed in; Try again reloads the chats.
        server = server.restart(port)
        offline.findViewById<View>(R.id.button)!!.performClick()
        // Both must hold at once: the banner is gone and the chats list has loaded again.
        waitUntil { !offline.isShown && (find(activity.supportFragmentManager, ListOfChatsFragment::class.java)?.adapter?.itemCount ?: 0) > 0 }
        // After the retry the tabs come back with the list.
        assertTrue(channels()!!.findViewById<View>(R.id.tab_layout)!!.isShown)
    }

    @Test
    fun maintenanceChatOpensWithItsMembers() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_messages
        waitUntil { main.findViewById<TabLayout>(R.id.tab_layout) != null }
        // The label is checked first, so selecting index 1 is sure to open the maintenance list.
        assertEquals("Maintenance requests", main.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.text)
        main.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        waitUntil { (find(main.supportFragmentManager, MaintenanceRequestsChatsFragment::class.java)?.adapter?.itemCount ?: 0) > 0 }
        val list = find(main.supportFragmentManager, MaintenanceRequestsChatsFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chatIntent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == ChatActivity::class.java.name }

        val chat = Robolectric.buildActivity(ChatActivity::class.java, chatIntent).setup().get()
        val nav = (chat.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        // The subtitle carries the member count, and the maintenance chat has two members.
        waitUntil { chat.findViewById<TextView>(R.id.sub_title)?.text?.contains("2") == true }
        // Tapping the toolbar title moves the chat's nav host to its members page.
        chat.findViewById<View>(R.id.toolbar_title)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.chat_members }
        waitUntil { chat.findViewById<RecyclerView>(R.id.list_of_members)?.adapter?.itemCount == 2 }
        assertEquals("Plumbing", chat.findViewById<TextView>(R.id.chat_image_title)!!.text.toString())
        assertEquals(listOf("Chat info", "Members"), listOf(R.id.toolbar_title, R.id.list_title).map { chat.findViewById<TextView>(it)!!.text.toString() })
        // The toolbar row (back beside the title, its "2 members" below it), the chat's image, title and request, then the list's title and the list.
        val v = { id: Int -> chat.findViewById<View>(id)!! }
        assertReadsDown(v(R.id.button_back), v(R.id.toolbar_sub_title), v(R.id.image_avatar), v(R.id.chat_image_title), v(R.id.chat_image_sub_title), v(R.id.list_title), v(R.id.list_of_members))
        // The title sits beside the back button, not below it, so it is checked against the
        // subtitle alone, outside the main chain.
        assertReadsDown(v(R.id.toolbar_title), v(R.id.toolbar_sub_title))
    }
}
