/*
 * Covers two chat paths against the test server. A message deleted only for the tenant must leave
 * both the screen and the thread the server returns to the tenant. A message typed in a
 * maintenance request's chat must reach the server and show in the list. The chat is opened
 * straight from an intent built like the navigation args, so no other screen is involved. The rows
 * read are only the list's attached children, which is why the screen is made tall. State is
 * compared on both sides: bodies on screen and bodies fetched over the API.
 */
package com.mobile.whitelabel.presentation.main.messages.chat

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.messages.tasks.ChatActivityArgs
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.enums.ChatChannels
import com.mobile.whitelabel.models.messages.ChatData
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A message deleted only for the tenant leaves the chat and the tenant's thread; a maintenance request's chat sends too. */
@Config(qualifiers = "h1600dp")
class ChatMoreTest : JobTest() {

    /**
     * The bundle carries the thread id, channel and title with empty chat data; the activity loads
     * everything else itself.
     */
    private fun open(threadId: Int, channel: ChatChannels, title: String): ChatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtras(ChatActivityArgs(ChatDataSetup(threadId = threadId, chatChannel = channel, title = title, data = ChatData())).toBundle())
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    /**
     * Only attached children, not every adapter item, so a message off screen is not seen.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Rows with no message body view, such as headers, are skipped.
     */
    private fun bodies(list: RecyclerView) = rows(list).mapNotNull { it.findViewById<TextView>(R.id.message_body)?.text?.toString() }

    /**
     * Takes the first thread the server lists for the channel.
     */
    private fun thread(token: String, channel: String) =
        call("GET", "messenger/threads?channel=$channel", null, token).getAsJsonArray("data")[0].asJsonObject.get("id").asInt

    private fun bodiesOnServer(token: String, threadId: Int) =
        call("GET", "messenger/threads/$threadId/messages", null, token).getAsJsonArray("data").map { it.asJsonObject.get("body").asString }

    @Test
    fun aMessageIsDeletedOnlyForTheTenant() {
        val token = signIn()
        val threadId = thread(token, "tenant_chat")
        // Posted before opening, so the message is part of the thread's first load.
        call("POST", "messenger/threads/$threadId/messages", """{"body":"Typo here"}""", token)
        val activity = open(threadId, ChatChannels.TENANT_CHAT, "Lena Lindqvist")
        val list = activity.findViewById<RecyclerView>(R.id.list_of_messages)!!
        waitUntil { "Typo here" in bodies(list) }
        rows(list).first { it.findViewById<TextView>(R.id.message_body)?.text?.toString() == "Typo here" }
            .findViewById<View>(R.id.message_holder)!!.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete)!!.performClick()
        // The delete choice is a new dialog, so the latest dialog is looked up again.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_for_myself)!!.performClick()

        // No /everyone suffix is what marks a delete for the tenant only.
        waitUntil { server.requests().any { it.startsWith("DELETE /messenger/threads/$threadId/messages/") && !it.endsWith("/everyone") } }
        assertFalse("Typo here" in bodiesOnServer(token, threadId))
        waitUntil { "Typo here" !in bodies(list) }
    }

    @Test
    fun theMaintenanceRequestChatSendsAMessage() {
        val token = signIn()
        val threadId = thread(token, "maintenance_requests")
        val activity = open(threadId, ChatChannels.MAINTENANCE_REQUESTS, "Plumbing")
        // Waits for the thread's first load before typing, so the send comes after it.
        waitUntil { server.requests().any { it.startsWith("GET /messenger/threads/$threadId/messages") } }
        activity.findViewById<EditText>(R.id.message)!!.setText("The tap still drips")
        activity.findViewById<View>(R.id.button_send)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("POST /messenger/threads/$threadId/messages") } }

        // Expects the maintenance thread to hold exactly this one message.
        assertEquals(listOf("The tap still drips"), bodiesOnServer(token, threadId))
        waitUntil { "The tap still drips" in bodies(activity.findViewById(R.id.list_of_messages)!!) }
        // The app must call only paths the server knows; the log is printed on failure.
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())
    }
}
