package com.mobile.whitelabel.presentation.main.more.pb

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.JobTest
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** J22: the board lists the posts from the server; a post opens and takes a comment. */
class SydeTixTest : JobTest() {

    @Test
    fun boardListsPostsAndAPostTakesAComment() {
        val token = signIn()
        val activity = Robolectric.buildActivity(SydeTixActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.run { measure(0, 0); layout(0, 0, 1000, 2000) }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.holder)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.property_board_view }
        waitUntil { server.requests().any { it.startsWith("GET /tenant/publications/") } }
        assertEquals("Pool opening hours", activity.findViewById<TextView>(R.id.title)!!.text.toString())

        activity.findViewById<EditText>(R.id.message)!!.setText("Will there be a lifeguard?")
        activity.findViewById<View>(R.id.button_send)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("POST /tenant/publications/comments") } }
        val postId = call("GET", "tenant/publications?page=1&take=10&q=", null, token).getAsJsonArray("list")[0].asJsonObject.get("id").asInt
        val comments = call("GET", "tenant/publications/comments?page=1&take=10&post_id=$postId", null, token).getAsJsonArray("list")
        assertTrue(comments.toString(), comments.toString().contains("Will there be a lifeguard?"))
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())
    }
}
