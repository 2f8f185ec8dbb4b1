/*
 * Checks that the Messages tab's badge clears after the tenant reads a chat. The main screen is
 * started and stopped but kept alive, a chat for the first tenant_chat thread is opened and
 * closed, and the same main screen is then resumed. The server is expected to have received
 * exactly one more counters request, and its unread count for messages to read zero.
 */
package com.mobile.whitelabel.presentation.main

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.messages.tasks.ChatActivityArgs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.models.messages.ChatData
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.mobile.whitelabel.presentation.main.messages.chat.ChatActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The messages tab's unread badge goes once the tenant has read the chat and comes back to the main screen. */
class UnreadBadgeTest : JobTest() {

    @Test
    fun readingTheChatClearsTheMessagesBadge() {
        val token = signIn()
        // The id of the first thread in the tenant_chat listing, so the chat opened is one the
        // server counts as unread.
        val threadId = call("GET", "messenger/threads?channel=tenant_chat", null, token).getAsJsonArray("data")[0].asJsonObject.get("id").asInt
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val tabs = main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        waitUntil { tabs.getBadge(R.id.tab_messages)?.isVisible == true }
        // Paused and stopped rather than destroyed, so the same activity and tabs view come back
        // on restart.
        main.pause().stop()

        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtras(ChatActivityArgs(ChatDataSetup(threadId = threadId, title = "Lena Lindqvist", data = ChatData())).toBundle())
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
        // Waiting for the loaded messages before closing gives the chat time to be read.
        waitUntil { (chat.get().findViewById<RecyclerView>(R.id.list_of_messages)?.adapter?.itemCount ?: 0) >= 3 }
        chat.pause().stop().destroy()

        main.restart().start().resume()
        waitUntil { tabs.getBadge(R.id.tab_messages)?.isVisible != true }
        // Two requests: one from the first start and one from resuming, which fetched the count
        // again.
        assertEquals(2, server.requests().count { it.startsWith("GET /counters") })
        assertEquals(0, call("GET", "counters", null, token).get("module_messages").asInt)
    }
}
