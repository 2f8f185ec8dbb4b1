/*
 * Checks the realtime path from end to end. The tenant signs in and the app's push client is
 * pointed at the test server. The messages tab opens, and the test waits until the realtime client
 * reports its subscription joined. A message posted over the REST API under a second, landlord
 * session must then appear in the first row of the open chats list with no tap. Fragments are
 * found by a recursive search through child fragment managers. The push address is a JVM system
 * property, set before the activity starts and cleared after each test.
 */
package com.mobile.whitelabel.presentation.main.messages.channels

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.realtime.SocketCommunication
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.messages.channels.chats.ListOfChatsFragment
import com.tenantcloud.tenant.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A message the landlord sends reaches the open chats list through the realtime channel, with no action of the tenant. */
class ChannelsRealtimeTest : JobTest() {

    /**
     * System properties outlive a test in the same JVM, so the push address is removed to keep it
     * out of later tests.
     */
    @After
    fun forgetPushUrl() {
        System.clearProperty("app.push.url")
    }

    /**
     * Depth-first search through each fragment and its children; returns the first instance of the
     * type, or null while none is attached.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /** The landlord's session on the stand-in (signed in as a tenant's test does, not stored in the app). */
    private fun landlordToken(): String {
        // Two steps: the login answers with a pending token, and the code the server last sent to
        // that address trades it for the session token.
        val pending = call("POST", "auth/login", """{"email":"landlord@stand-in.test","password":"Landlord1!","fingerprint":"desk"}""", null)
        val code = server.lastCode("landlord@stand-in.test")
        return call("POST", "auth/2fa_email", """{"code":"$code","fingerprint":"desk"}""", pending.get("access_token").asString).get("access_token").asString
    }

    @Test
    fun aNewMessageUpdatesTheOpenChatsList() {
        val token = signIn()
        val threadId = call("GET", "messenger/threads?channel=tenant_chat", null, token).getAsJsonArray("data")[0].asJsonObject.get("id").asInt
        // Set before the activity is built, so the app starts with this address.
        System.setProperty("app.push.url", server.pushUrl())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_messages
        waitUntil { (find(activity.supportFragmentManager, ListOfChatsFragment::class.java)?.adapter?.itemCount ?: 0) > 0 }
        val list = find(activity.supportFragmentManager, ListOfChatsFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The app's realtime client has joined the tenant's private channel (authorised by the server).
        waitUntil { KoinJavaComponent.get<SocketCommunication>(SocketCommunication::class.java).subscriptionState.value == true }
        // The request log is the failure message, so a failing run shows what the app did call.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /broadcasting/auth") })

        call("POST", "messenger/threads/$threadId/messages", """{"body":"The plumber comes at 9"}""", landlordToken())
        waitUntil {
            // Each poll moves the main looper on by 20 ms so posted UI updates run; a first row
            // that is not laid out yet counts as not found.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            list.findViewHolderForAdapterPosition(0)?.let { "The plumber comes at 9" in texts(it.itemView) } == true
        }
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())
    }
}
