/*
 * Calls the app's messaging service directly with built push messages and checks the recorded
 * notifications. With that thread's chat resumed, a new-message push posts nothing; after the chat
 * is destroyed it posts one, whose tap intent opens the main screen, which in turn starts the
 * chat. A second test feeds new push tokens and checks that the server only sees a device
 * registration once signed in.
 */
package com.mobile.whitelabel.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.messages.tasks.ChatActivityArgs
import com.mobile.whitelabel.models.messages.ChatData
import com.mobile.whitelabel.models.messages.ChatDataSetup
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.messages.chat.ChatActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A new-message push shows a notification (not while that chat is on screen); tapping it opens the chat through the main screen. */
class PushNotificationTest : JobTest() {

    /**
     * Push data values are strings, so the thread id is sent as text; the action and channel are
     * the ones a new-message push carries.
     */
    private fun push(threadId: Int) = RemoteMessage.Builder("tenant@push")
        .setData(mapOf("action" to "App\\Notifications\\Messages\\NewMessageReceived", "thread_id" to "$threadId",
            "channel" to "tenant_chat", "sender_name" to "Lena Lindqvist"))
        .build()

    @Test
    fun aMessagePushOpensItsChat() {
        val token = signIn()
        // The thread id comes from the server's first thread of the tenant chat channel, so it
        // matches the seeded data.
        val threadId = call("GET", "messenger/threads?channel=tenant_chat", null, token).getAsJsonArray("data")[0].asJsonObject.get("id").asInt
        val app = RuntimeEnvironment.getApplication()
        // The shadow records every notification posted to the system service.
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The service is created without Firebase; its callbacks are called by hand below.
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()

        // The chat of that thread is on screen: its push shows nothing.
        val open = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java)
            .putExtras(ChatActivityArgs(ChatDataSetup(threadId = threadId, title = "Lena Lindqvist", data = ChatData())).toBundle())).setup()
        service.onMessageReceived(push(threadId))
        assertEquals(0, notifications.allNotifications.size)
        // Taking the chat through pause, stop and destroy takes it off screen, so the next push
        // for that thread does notify.
        open.pause().stop().destroy()

        service.onMessageReceived(push(threadId))
        assertEquals(1, notifications.allNotifications.size)
        // The shadow gives back the intent saved inside the notification's PendingIntent.
        val tapped = shadowOf(notifications.allNotifications[0].contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tapped.component?.className)

        Robolectric.buildActivity(MainActivity::class.java, tapped).setup()
        // Pops started activities, skipping any others, until the chat intent; if the queue runs
        // empty first, first throws NoSuchElementException.
        val chatIntent = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == ChatActivity::class.java.name }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, chatIntent).setup().get()
        waitUntil { chat.findViewById<TextView>(R.id.title)?.text?.toString() == "Lena Lindqvist" }
        // The chat shows the sender's name and fetches that thread's messages.
        waitUntil { server.requests().any { it.startsWith("GET /messenger/threads/$threadId/messages") } }
        // The run must not have sent any request the server does not recognise.
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())
    }

    @Test
    fun aNewPushTokenIsRegisteredOnlyWhenSignedIn() {
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        // As a guest no request goes out; one idle runs what was posted to the main looper before
        // checking.
        service.onNewToken("push-token-guest")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(server.requests().none { it.startsWith("POST /devices") })

        signIn()
        service.onNewToken("push-token-2")
        // Once signed in, the new token is posted to the server and kept in the data store.
        waitUntil { server.requests().any { it.startsWith("POST /devices/push") } }
        assertEquals("push-token-2", store().getDeviceToken())
    }
}
