package com.mobile.whitelabel.presentation.main.features.find

import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.assertReadsDown
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Find a place by name; the picked city becomes the search area and the screen closes with it. */
// A phone-sized screen, so the lists below the search fields get room to lay their rows out.
@Config(qualifiers = "h800dp")
class FindTest : JobTest() {

    // The map key, as the remote configuration gives it.
    @Before
    fun mapKey() {
        System.setProperty("remoteconfig.android_mapbox_token", "pk.stand-in")
    }

    @Test
    fun pickingAFoundCityStoresItAsTheSearchArea() {
        signIn()
        val activity = Robolectric.buildActivity(FindActivity::class.java).setup().get()
        // Nothing asked yet: no "No result".
        val noResult = activity.findViewById<android.view.View>(R.id.no_result)!!
        assertFalse(noResult.isShown)
        // No saved searches: their block shows nothing; the signed-in user's row offers no control that does nothing.
        waitUntil { server.requests().any { it.startsWith("GET /rentler/tenant/rentals/search/saved_searches") } }
        assertEquals(listOf<Any>(), allViews(activity.requireBinding().savedSearches.root).filter { it.isShown && it !is android.view.ViewGroup })
        assertEquals(listOf<String>(), texts(activity.requireBinding().buttons.root))
        activity.findViewById<EditText>(R.id.search)!!.setText("Provo")
        val results = activity.findViewById<RecyclerView>(R.id.find_result_list)!!
        waitUntil { results.childCount > 0 }
        assertFalse(noResult.isShown)
        // The first place typed is looked up with the map key.
        assertTrue(server.requests().first { it.startsWith("GET /geocoding/v5/mapbox.places/") }.contains("access_token=pk.stand-in"))
        // The field above its results.
        assertReadsDown(activity.findViewById(R.id.cancel)!!, activity.findViewById(R.id.search)!!, results.getChildAt(0))

        results.getChildAt(0).performClick()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Provo", store().cityNameFlow.value?.first)
        val box = store().getBoundBox()
        assertEquals(-111.741, box.southwest.longitude(), 1e-6)
        assertEquals(40.313, box.northeast.latitude(), 1e-6)
    }

    @Test
    fun aNameMatchingNoPlaceShowsNoResult() {
        signIn()
        val activity = Robolectric.buildActivity(FindActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.search)!!.setText("Zzyzx")
        val noResult = activity.findViewById<android.widget.TextView>(R.id.no_result)!!
        waitUntil { noResult.isShown }
        assertEquals("No result", noResult.text.toString())
        assertEquals(0, activity.nearbyAdapter.itemCount)
    }

    @Test
    fun savedSearchesAreListedOneIsRemovedAndOneApplied() {
        val token = signIn()
        call("POST", "rentler/tenant/rentals/search/saved_searches",
            """{"data":{"type":"saved_search","attributes":{"name":"Downtown","filters":{"Bounds":["-111.9","40.7","-111.8","40.8"],"IsAcceptingApplications":true}}}}""", token)
        call("POST", "rentler/tenant/rentals/search/saved_searches",
            """{"data":{"type":"saved_search","attributes":{"name":"Sugar House","filters":{}}}}""", token)
        val activity = Robolectric.buildActivity(FindActivity::class.java).setup().get()
        val saved = activity.requireBinding().savedSearches.recyclerView
        waitUntil { saved.childCount == 2 }
        val name = { i: Int -> saved.getChildAt(i).findViewById<android.widget.TextView>(R.id.name)!!.text.toString() }
        val sugarHouse = (0..1).single { name(it) == "Sugar House" }

        // The list reloads without the removed one (and without repeating the others).
        saved.getChildAt(sugarHouse).findViewById<android.view.View>(R.id.remove)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("DELETE /rentler/tenant/rentals/search/saved_searches/") } }
        waitUntil { activity.resultsAdapter.itemCount == 1 && saved.childCount == 1 }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(1, activity.resultsAdapter.itemCount)
        assertEquals(1, call("GET", "rentler/tenant/rentals/search/saved_searches", null, token).getAsJsonArray("data").size())

        // Tapping a saved search applies its area, filters and name, and the screen closes with them.
        saved.getChildAt(0).performClick()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Downtown", store().cityNameFlow.value?.first)
        assertEquals(-111.9, store().getBoundBox().southwest.longitude(), 1e-6)
        assertTrue(store().getMoreFilters().isAcceptingApplications)
    }

    @Test
    fun aSavedSearchTappedInTheFullListIsApplied() {
        val token = signIn()
        call("POST", "rentler/tenant/rentals/search/saved_searches",
            """{"data":{"type":"saved_search","attributes":{"name":"Downtown","filters":{"Bounds":["-111.9","40.7","-111.8","40.8"]}}}}""", token)
        val find = Robolectric.buildActivity(FindActivity::class.java).setup().get()
        waitUntil { find.resultsAdapter.itemCount == 1 }
        find.requireBinding().savedSearches.showAllButton.performClick()
        val opened = shadowOf(find).nextStartedActivityForResult!!
        val more = Robolectric.buildActivity(FindMoreActivity::class.java, opened.intent).setup().get()
        val list = more.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        waitUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        waitUntil { more.isFinishing }
        shadowOf(find).receiveResult(opened.intent, shadowOf(more).resultCode, shadowOf(more).resultIntent)
        // The find screen applies it and closes with it, as for one tapped under its field.
        waitUntil { find.isFinishing }
        assertEquals("Downtown", store().cityNameFlow.value?.first)
    }

    @Test
    fun aNameMatchingTwoCitiesListsBothAndAClearedFieldAsksNothing() {
        signIn()
        val activity = Robolectric.buildActivity(FindActivity::class.java).setup().get()
        val search = activity.findViewById<EditText>(R.id.search)!!
        val results = activity.findViewById<RecyclerView>(R.id.find_result_list)!!
        search.setText("Utah")
        waitUntil { results.childCount == 2 }
        val geocodings = { server.requests().count { it.startsWith("GET /geocoding/v5/mapbox.places/") } }
        val asked = geocodings()

        // A field left blank: the code clears the results and sends no request.
        search.setText("   ")
        // The field is read at most every 300 ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        waitUntil { activity.nearbyAdapter.itemCount == 0 }
        assertEquals(asked, geocodings())
    }
}
