package com.mobile.whitelabel.presentation.main.more.search

import android.os.Looper
import android.view.View
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.models.details.ui.ListOfListingsUiModel
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J09: the search screen over a picked city: listings on the map, the list of results, a saved search. */
class SearchTest : JobTest() {

    @Test
    fun searchShowsTheCityListingsOnMapAndListAndSavesTheSearch() {
        System.setProperty("remoteconfig.android_mapbox_token", "pk.stand-in")
        val token = signIn()
        // The city a find or quick search leaves stored: Salt Lake City's box.
        store().saveBoundBox(CoordinateBounds(Point.fromLngLat(-112.101, 40.699), Point.fromLngLat(-111.740, 40.853)))
        store().saveCityName("Salt Lake City", true)

        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val map = activity.supportFragmentManager.fragments.filterIsInstance<MapFragment>().single()
        waitUntil { map.adapterDelegate.itemCount > 0 }
        assertTrue(server.requests().any { it.startsWith("GET /rentler/tenant/rentals/search/points?") })
        val onMap = map.adapterDelegate.items.keys

        // The screen changer turns to the list of results: the same listings, paged from the search.
        activity.findViewById<View>(R.id.screen_changer)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = activity.supportFragmentManager.fragments.filterIsInstance<ListOfListingsFragment>().single()
        val listed = { list.adapter.snapshot().items.filterIsInstance<ListOfListingsUiModel.RealItem>().map { it.data.listingId }.toSet() }
        waitUntil { listed().isNotEmpty() }
        assertEquals(onMap, listed())

        // Saving the search stores it on the server under the city's name.
        map.requireBinding().savedSearch.savedSearchButton.performClick()
        waitUntil { server.requests().any { it.startsWith("POST /rentler/tenant/rentals/search/saved_searches") } }
        val saved = call("GET", "rentler/tenant/rentals/search/saved_searches", null, token).getAsJsonArray("data")
        assertEquals("Salt Lake City", saved[0].asJsonObject.getAsJsonObject("attributes").get("name").asString)
    }
}
