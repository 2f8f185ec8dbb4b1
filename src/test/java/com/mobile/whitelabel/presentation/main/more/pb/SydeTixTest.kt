package com.mobile.whitelabel.presentation.main.more.pb

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.assertReadsDown
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The board lists the posts from the server; a post opens and takes a comment, one is deleted; the search filters the posts. */
class SydeTixTest : JobTest() {

    @Test
    fun boardListsPostsAndAPostTakesAComment() {
        val token = signIn()
        val activity = Robolectric.buildActivity(SydeTixActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertFalse(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.sub_title)!!.isShown) // no blank line in a post's row
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.holder)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.property_board_view }
        waitUntil { server.requests().any { it.startsWith("GET /tenant/publications/") } }
        assertEquals("Pool opening hours", activity.findViewById<TextView>(R.id.title)!!.text.toString())

        // The form takes text once the post has loaded (its send handler is set then).
        waitUntil { activity.findViewById<View>(R.id.button_send)!!.hasOnClickListeners() }
        activity.findViewById<EditText>(R.id.message)!!.setText("Will there be a lifeguard?")
        activity.findViewById<View>(R.id.button_send)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("POST /tenant/publications/comments") } }
        // The comments reload from the server and show the new one.
        waitUntil { (activity.findViewById<RecyclerView>(R.id.recyclerViewComments)?.adapter?.itemCount ?: 0) > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The comments show under their title.
        assertEquals("Comments", activity.findViewById<TextView>(R.id.header_comments)!!.text.toString())
        assertTrue(activity.findViewById<View>(R.id.header_comments)!!.isShown)
        // No blank line under the post's title, nor between its short body and the comments.
        assertFalse((activity.findViewById<View>(R.id.title)!!.parent as View).findViewById<View>(R.id.sub_title)!!.isShown)
        assertFalse(activity.findViewById<View>(R.id.description_second_part)!!.getGlobalVisibleRect(android.graphics.Rect()))
        // the post's title, its body, the comments, then the field and send
        assertReadsDown(activity.findViewById(R.id.description_header)!!, activity.findViewById(R.id.description_first_part)!!,
            activity.findViewById(R.id.recyclerViewComments)!!, allViews(activity.window.decorView).first { it is EditText && it.id == R.id.message },
            activity.findViewById(R.id.button_send)!!)
        val postId = call("GET", "tenant/publications?page=1&take=10&q=", null, token).getAsJsonArray("list")[0].asJsonObject.get("id").asInt
        val comments = call("GET", "tenant/publications/comments?page=1&take=10&post_id=$postId", null, token).getAsJsonArray("list")
        assertTrue(comments.toString(), comments.toString().contains("Will there be a lifeguard?"))
        assertTrue(server.unknownRequests().toString(), server.unknownRequests().isEmpty())
    }

    @Test
    fun searchFiltersThePosts() {
        signIn()
        val activity = Robolectric.buildActivity(SydeTixActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        waitUntil { (activity.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
        activity.findViewById<View>(R.id.search_holder)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.property_board_search }
        fun results() = activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0

        activity.findViewById<EditText>(R.id.search)!!.setText("lifeguard")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // the search waits for a pause in typing
        waitUntil { server.requests().any { it.contains("q=lifeguard") } }
        waitUntil { results() == 0 }
        // no post has it: the search says it found none, until a text that finds one
        val noResult = activity.findViewById<View>(R.id.no_result_holder)!!
        waitUntil { noResult.isShown }
        assertTrue(texts(noResult).toString(), activity.getString(R.string.no_result) in texts(noResult))
        // The search field reads above what it found (it stood below "No result" and under the list).
        assertReadsDown(activity.findViewById(R.id.search)!!, noResult)
        activity.findViewById<EditText>(R.id.search)!!.setText("pool")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitUntil { results() == 1 }
        assertTrue(!noResult.isShown)
        assertReadsDown(activity.findViewById(R.id.search)!!, activity.findViewById(R.id.recyclerView)!!)
        // A query of just the shortest searched length (three letters) searches too.
        activity.findViewById<EditText>(R.id.search)!!.setText("gym")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitUntil { server.requests().any { it.contains("q=gym") } && results() == 0 && noResult.isShown }
    }

    @Test
    fun aCommentIsDeletedAfterConfirming() {
        val token = signIn()
        val postId = call("GET", "tenant/publications?page=1&take=10&q=", null, token).getAsJsonArray("list")[0].asJsonObject.get("id").asInt
        repeat(31) { call("POST", "tenant/publications/comments", """{"message":"Posted twice, sorry $it","post_id":$postId}""", token) }
        val activity = Robolectric.buildActivity(SydeTixActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.holder)!!.performClick()
        fun comments() = activity.findViewById<RecyclerView>(R.id.recyclerViewComments)
        waitUntil { comments()?.findViewHolderForAdapterPosition(0) != null }
        comments()!!.scrollToPosition(29) // more than the first page's worth: the next page comes once
        // The count takes in the list's loading footer, so the next page's request is awaited too.
        waitUntil { comments()!!.adapter!!.itemCount > 30 && server.requests().count { it.startsWith("GET /tenant/publications/comments") } > 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(31, comments()!!.adapter!!.itemCount)
        assertEquals(2, server.requests().count { it.startsWith("GET /tenant/publications/comments") })
        comments()!!.scrollToPosition(0)
        waitUntil { comments()?.findViewHolderForAdapterPosition(0) != null }

        comments()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.holder)!!.performLongClick()
        assertTrue("Delete this comment?" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_yes)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("DELETE /tenant/publications/comments/") } }
        assertEquals(30, call("GET", "tenant/publications/comments?page=1&take=40&post_id=$postId", null, token).getAsJsonArray("list").size())
    }
}
