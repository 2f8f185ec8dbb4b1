/*
 * Exercises a single chat screen, opened from an intent the way the notification path builds it,
 * against the test server. Each test must first call signInWithThread, which fills token and
 * threadId: openChat, newest and the API calls all read these fields. A lateinit token would throw
 * if read before it is set, and threadId would still be 0. Tests seed or change messages over the
 * API, drive the screen through its views and dialogs, and then confirm the result by fetching the
 * thread's messages. The first item of the list the server returns counts as the newest. The
 * realtime test also waits for the socket subscription before a second, landlord session posts.
 */
package com.mobile.whitelabel.presentation.main.messages.chat

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.messages.tasks.ChatActivityArgs
import app.realtime.SocketCommunication
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.models.messages.ChatData
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.mobile.whitelabel.presentation.assertReadsDown
import com.mobile.whitelabel.presentation.main.more.mr.PickedMedia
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A chat, opened as a notification opens it, shows the thread's messages; one is sent, answered, edited, deleted, a file attached. */
@Config(qualifiers = "h1600dp") // room for the message rows under the chat's bars
class ChatTest : JobTest() {
    /**
     * Set by signInWithThread; read by every API call in the tests.
     */
    private lateinit var token: String
    /**
     * The tenant's first tenant_chat thread; 0 until signInWithThread runs.
     */
    private var threadId = 0

    /** Opens the tenant's chat with the landlord as MainActivity does for a new-message notification. */
    private fun openChat(): ChatActivity {
        // No channel is given here, unlike ChatMoreTest, so the setup's default channel applies.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtras(ChatActivityArgs(ChatDataSetup(threadId = threadId, title = "Lena Lindqvist", data = ChatData())).toBundle())
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    /**
     * Must run before openChat or newest, as both read the fields it sets.
     */
    private fun signInWithThread() {
        token = signIn()
        threadId = call("GET", "messenger/threads?channel=tenant_chat", null, token).getAsJsonArray("data")[0].asJsonObject.get("id").asInt
    }

    /**
     * Element 0 of the thread's message list stands for the newest message in the asserts below.
     */
    private fun newest() = call("GET", "messenger/threads/$threadId/messages", null, token).getAsJsonArray("data")[0].asJsonObject

    /** Long-presses the row showing [text] (its actions sheet opens). */
    private fun longPress(activity: ChatActivity, text: String) {
        val list = activity.findViewById<RecyclerView>(R.id.list_of_messages)!!
        // Re-reads the attached rows on each poll, since rows appear and are recycled as the list
        // loads.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.message_body)?.text?.toString() == text }
        waitUntil { row() != null }
        row()!!.findViewById<View>(R.id.message_holder)!!.performLongClick()
    }

    @Test
    fun chatShowsTheThreadAndSendsAMessage() {
        signInWithThread()
        val activity = openChat()
        val list = activity.findViewById<RecyclerView>(R.id.list_of_messages)!!
        // The seeded thread holds at least three messages, so this waits for the full first load.
        waitUntil { (list.adapter?.itemCount ?: 0) >= 3 }
        // Opened, the chat shows neither the reply nor the edit bar, the sending progress or the empty state.
        for (id in listOf(R.id.reply_action_holder, R.id.edit_action_holder, R.id.progress_bar_message, R.id.empty_state))
            // The resource entry name is the failure message, so a failing run names the view that
            // showed.
            assertFalse(activity.resources.getResourceEntryName(id), activity.findViewById<View>(id)!!.isShown)

        val send = activity.findViewById<View>(R.id.button_send)!!
        // Whitespace only: the send button must stay disabled.
        activity.findViewById<EditText>(R.id.message)!!.setText("   ")
        assertFalse(send.isEnabled) // nothing to send
        activity.findViewById<EditText>(R.id.message)!!.setText("Is Friday 10am fine for the plumber?")
        assertTrue(send.isEnabled)
        send.performClick()
        // Waits for the POST in the request log, then reads the stored message back over the API.
        waitUntil { server.requests().any { it.startsWith("POST /messenger/threads/$threadId/messages") } }
        assertEquals("Is Friday 10am fine for the plumber?", newest().get("body").asString)
    }

    @Test
    fun aSentMessageIsEditedFromItsActions() {
        signInWithThread()
        call("POST", "messenger/threads/$threadId/messages", """{"body":"See you at 10"}""", token)
        val activity = openChat()
        longPress(activity, "See you at 10")
        // Edit loads the message into the input, so the send below updates it instead of posting a
        // new one.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.edit)!!.performClick()
        activity.findViewById<EditText>(R.id.message)!!.setText("See you at 11")
        activity.findViewById<View>(R.id.button_send)!!.performClick()
        // An edit goes out as a PUT to the message's own path.
        waitUntil { server.requests().any { it.startsWith("PUT /messenger/threads/$threadId/messages/") } }

        assertEquals("See you at 11", newest().get("body").asString)
        // The server flags the message as edited.
        assertTrue(newest().get("is_updated").asBoolean)
    }

    @Test
    fun aSentMessageIsDeletedForEveryone() {
        signInWithThread()
        call("POST", "messenger/threads/$threadId/messages", """{"body":"Wrong chat, sorry"}""", token)
        val activity = openChat()
        longPress(activity, "Wrong chat, sorry")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete)!!.performClick()
        // The second dialog offers the delete scope; this picks everyone.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_for_everyone)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("DELETE /messenger/threads/$threadId/messages/") && it.endsWith("/everyone") } }

        // The message stays the newest in the thread but is marked deleted, not removed.
        assertTrue(newest().get("is_deleted").asBoolean)
    }

    @Test
    fun aPickedFileIsAttachedAndSent() {
        signInWithThread()
        val activity = openChat()
        activity.findViewById<View>(R.id.button_attach_file)!!.performClick()
        // Library starts a picker for a result, which is fed the photo's uri by hand below.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.library)!!.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(PickedMedia.photo()))
        // The picked file is uploaded first, and send only turns on after that.
        waitUntil { server.requests().any { it.startsWith("POST /v2/files") } }
        waitUntil { activity.findViewById<View>(R.id.button_send)!!.isEnabled }
        activity.findViewById<View>(R.id.button_send)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("POST /messenger/threads/$threadId/messages") } }

        // The message must carry exactly one file; the JSON is the failure message.
        assertEquals(newest().toString(), 1, newest().getAsJsonArray("files").size())
        // The sent file's row reads its size and the upload's date (the stand-in's clock).
        val list = activity.findViewById<RecyclerView>(R.id.list_of_messages)!!
        waitUntil { rowTexts(list).flatten().any { it.endsWith(" | May 15, 2024") } }
    }

    @Test
    fun aReplyIsSentWithTheMessageItAnswers() {
        signInWithThread()
        val activity = openChat()
        // A message from the other side in the seeded thread, which the tenant may only answer.
        longPress(activity, "The water will be off on Friday 9-11am for repairs.")
        assertFalse(ShadowDialog.getLatestDialog().findViewById<View>(R.id.edit)!!.isShown) // not the tenant's own message
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.reply)!!.performClick()
        activity.findViewById<EditText>(R.id.message)!!.setText("Noted, thanks")
        // Idling lets the reply bar and the layout settle before the order is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // back at the top; the messages, the reply bar, then the field with send at the bottom
        assertReadsDown(activity.findViewById(R.id.button_back)!!, activity.findViewById(R.id.list_of_messages)!!,
            activity.findViewById(R.id.reply_action_holder)!!, activity.findViewById(R.id.message)!!, activity.findViewById(R.id.button_send)!!)
        activity.findViewById<View>(R.id.button_send)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("POST /messenger/threads/$threadId/messages") } }

        // The server keeps the answered message as the new message's parent.
        assertEquals("The water will be off on Friday 9-11am for repairs.",
            newest().getAsJsonObject("parent").get("body").asString)
    }

    /** The landlord's session on the stand-in (signed in as a tenant's test does, not stored in the app). */
    private fun landlordToken(): String {
        // Login gives a pending token; the code the server last sent trades it for the session
        // token.
        val pending = call("POST", "auth/login", """{"email":"landlord@stand-in.test","password":"Landlord1!","fingerprint":"desk"}""", null)
        val code = server.lastCode("landlord@stand-in.test")
        return call("POST", "auth/2fa_email", """{"code":"$code","fingerprint":"desk"}""", pending.get("access_token").asString).get("access_token").asString
    }

    /**
     * Each attached row's texts, so rows can be searched by content.
     */
    private fun rowTexts(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)) }

    @Test
    fun aMessageOfTheOtherSideShowsInTheOpenChat() {
        signInWithThread()
        val activity = openChat()
        val list = activity.findViewById<RecyclerView>(R.id.list_of_messages)!!
        waitUntil { (list.adapter?.itemCount ?: 0) >= 3 }
        // The landlord posts only after the client has joined, so the pushed event has a listener.
        waitUntil { KoinJavaComponent.get<SocketCommunication>(SocketCommunication::class.java).subscriptionState.value == true }
        call("POST", "messenger/threads/$threadId/messages", """{"body":"The plumber comes at 9"}""", landlordToken())
        waitUntil {
            // Advances the looper 20 ms per poll so the pushed message can be handled and drawn.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            rowTexts(list).any { "The plumber comes at 9" in it }
        }
    }

    @Test
    fun rowsShowACaptionAQuoteAndARemovedMessage() {
        signInWithThread()
        // Taken before any posts, so this is the seeded newest message, the one about the water.
        val water = newest().get("id").asInt
        call("POST", "messenger/threads/$threadId/messages", """{"body":"Noted","parent_id":$water}""", token)
        call("POST", "messenger/threads/$threadId/messages", """{"body":"Wrong chat"}""", token)
        // The newest is now the message just posted, so only that one is deleted for everyone.
        call("DELETE", "messenger/threads/$threadId/messages/${newest().get("id").asInt}/everyone", null, token)
        call("POST", "messenger/threads/$threadId/messages",
            """{"body":"May reading","files":[{"id":"77","name":"meter-reading.png","size":8}]}""", token)
        val activity = openChat()
        val list = activity.findViewById<RecyclerView>(R.id.list_of_messages)!!
        // Waits until the file's row is drawn, which comes last in the thread.
        waitUntil { rowTexts(list).any { "meter-reading.png" in it.joinToString() } }
        val rows = rowTexts(list)
        assertTrue(rows.toString(), rows.any { "May reading" in it && "Tom Tenner" in it }) // the file's caption, with its author
        // The reply shows its own text with the quoted message.
        assertTrue(rows.toString(), rows.any { "Noted" in it && "The water will be off on Friday 9-11am for repairs." in it })
        assertTrue(rows.toString(), rows.any { activity.getString(R.string.message_has_been_removed) in it })
        // The removed message's row shows its author's avatar (AvatarLoader's), as every message row does.
        val removed = (0 until list.childCount).map { list.getChildAt(it) }.first { activity.getString(R.string.message_has_been_removed) in texts(it) }
        // The avatar must be a loaded bitmap, not a placeholder drawable.
        assertTrue(removed.findViewById<ImageView>(R.id.image_avatar)!!.drawable is BitmapDrawable)
    }
}
