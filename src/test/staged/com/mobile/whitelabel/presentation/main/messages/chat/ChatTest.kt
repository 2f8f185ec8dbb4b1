package com.mobile.whitelabel.presentation.main.messages.chat

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.messages.tasks.ChatActivityArgs
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.models.messages.ChatData
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** J20: a chat opened as a notification opens it shows the thread's messages and sends a new one. */
class ChatTest : JobTest() {

    @Test
    fun chatShowsTheThreadAndSendsAMessage() {

        val token = signIn()
        val threadId = call("GET", "messenger/threads?channel=tenant_chat", null, token)
            .getAsJsonArray("data")[0].asJsonObject.get("id").asInt
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
            .putExtras(ChatActivityArgs(ChatDataSetup(threadId = threadId, title = "Lena Lindqvist", data = ChatData())).toBundle())
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list_of_messages)!!
        waitUntil { (list.adapter?.itemCount ?: 0) >= 3 }

        activity.findViewById<EditText>(R.id.message)!!.setText("Is Friday 10am fine for the plumber?")
        activity.findViewById<android.view.View>(R.id.button_send)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("POST /messenger/threads/$threadId/messages") } }

        val newest = call("GET", "messenger/threads/$threadId/messages", null, token).getAsJsonArray("data")[0].asJsonObject
        assertEquals("Is Friday 10am fine for the plumber?", newest.get("body").asString)
    }
}
