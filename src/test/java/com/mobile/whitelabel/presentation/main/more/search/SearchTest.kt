package com.mobile.whitelabel.presentation.main.more.search

import android.app.Activity
import android.os.Looper
import com.mobile.whitelabel.presentation.auth.AuthActivity
import com.mobile.whitelabel.presentation.main.details.DetailsActivity
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import com.mobile.whitelabel.presentation.main.more.search.filter.MoreFilterActivity
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.assertReadsDown
import com.mobile.whitelabel.models.details.ui.ListOfListingsUiModel
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The search screen over a picked city: listings on the map, the list of results, a saved search. */
// A phone-sized screen, so the lists below the search fields get room to lay their rows out.
@Config(qualifiers = "h800dp")
class SearchTest : JobTest() {

    @Test
    fun searchShowsTheCityListingsOnMapAndListAndSavesTheSearch() {
        System.setProperty("remoteconfig.android_mapbox_token", "pk.stand-in")
        val token = signIn()
        // The city a find or quick search leaves stored: Salt Lake City's box.
        store().saveBoundBox(CoordinateBounds(Point.fromLngLat(-112.101, 40.699), Point.fromLngLat(-111.740, 40.853)))
        store().saveCityName("Salt Lake City", true)

        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val map = allFragments(activity.supportFragmentManager).filterIsInstance<MapFragment>().single()
        waitUntil { map.adapterDelegate.itemCount > 0 }
        assertTrue(server.requests().any { it.startsWith("GET /rentler/tenant/rentals/search/points?") })
        // The map is fitted to the city's box at its own size, so all five of the city's listings are on it.
        waitUntil { map.adapterDelegate.items.keys == setOf(2001, 2002, 2003, 2004, 2005) }
        val onMap = map.adapterDelegate.items.keys
        // The strip under the map: its first card shows that listing's price and address, as the stand-in has them.
        val first = call("GET", "rentler/tenant/rentals/${onMap.first()}", null, token)
        val card = { texts(map.requireBinding().recyclerView.findViewHolderForAdapterPosition(0)?.itemView) }
        waitUntil { card().any { it.startsWith("$") } && card().any { it.startsWith(first.get("address1").asString + ", " + first.get("city").asString) } }

        // The screen changer turns to the list of results: the same listings, paged from the search.
        activity.findViewById<View>(R.id.screen_changer)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = allFragments(activity.supportFragmentManager).filterIsInstance<ListOfListingsFragment>().single()
        val listed = { list.adapter.snapshot().items.filterIsInstance<ListOfListingsUiModel.RealItem>().map { it.data.listingId }.toSet() }
        waitUntil { listed().isNotEmpty() }
        assertEquals(onMap, listed())
        // A row opens that listing's details.
        val rows = list.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.content)!!.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, details.component?.className)
        assertEquals((list.adapter.peek(0) as ListOfListingsUiModel.RealItem).data.listingId, details.extras?.getInt("listingId"))

        // Saving the search stores it on the server under the city's name.
        map.requireBinding().savedSearch.savedSearchButton.performClick()
        val savedNames = {
            call("GET", "rentler/tenant/rentals/search/saved_searches", null, token).getAsJsonArray("data")
                .map { it.asJsonObject.getAsJsonObject("attributes").get("name").asString }
        }
        waitUntil { savedNames() == listOf("Salt Lake City") }
    }

    @Test
    fun aMapCardWhoseListingChangedIsShownAnew() {
        System.setProperty("remoteconfig.android_mapbox_token", "pk.stand-in")
        store().setGuestMode(true)
        store().saveBoundBox(CoordinateBounds(Point.fromLngLat(-112.101, 40.699), Point.fromLngLat(-111.740, 40.853)))
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val map = allFragments(search.supportFragmentManager).filterIsInstance<MapFragment>().single()
        val card = { texts(map.requireBinding().recyclerView.findViewHolderForAdapterPosition(0)?.itemView) }
        waitUntil { card().any { it.startsWith("$") } }
        // The same listings again, the first one with another address: its card shows that address.
        val first = map.adapterDelegate.items.values.first()
        map.adapterDelegate.swapData(LinkedHashMap(map.adapterDelegate.items).apply { put(first.listingId, first.copy(addressOne = "10 Changed St")) })
        waitUntil { card().any { it.startsWith("10 Changed St") } }
    }

    @Test
    fun moreFiltersNarrowTheMapResults() {
        System.setProperty("remoteconfig.android_mapbox_token", "pk.stand-in")
        signIn()
        store().saveBoundBox(CoordinateBounds(Point.fromLngLat(-112.101, 40.699), Point.fromLngLat(-111.740, 40.853)))
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val map = allFragments(search.supportFragmentManager).filterIsInstance<MapFragment>().single()
        waitUntil { map.adapterDelegate.itemCount > 0 }
        // The map's "More" chip opens the filters.
        search.findViewById<View>(R.id.more_quick_filter)!!.performClick()
        waitUntil { shadowOf(search).peekNextStartedActivity() != null }
        val filters = Robolectric.buildActivity(MoreFilterActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        // A tap on Year built's header (the last filter) opens its Min and Max side by side, the screen scrolls down to them, and a second tap closes them.
        val header = allViews(filters.window.decorView).last { it.id == R.id.header_holder }
        val min = (header.parent as View).findViewById<View>(R.id.min_value)!!
        val max = (header.parent as View).findViewById<View>(R.id.max_value)!!
        val seen = { v: View -> v.getGlobalVisibleRect(android.graphics.Rect()) }
        header.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val scroll = filters.findViewById<androidx.core.widget.NestedScrollView>(R.id.nestedScrollView)!!
        scroll.fullScroll(View.FOCUS_DOWN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(seen(min) && seen(max) && min.x < max.x && min.top == max.top)
        header.performClick()
        scroll.fullScroll(View.FOCUS_UP)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(!seen(min) && !seen(max))
        filters.findViewById<CompoundButton>(R.id.accepts_applications_switch)!!.isChecked = true
        // A tap on the first pet option's checkbox itself (small dogs), as a finger lands on the screen.
        val pets = filters.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.pets_list)!!
        waitUntil { pets.childCount == 3 }
        val box = pets.getChildAt(0).findViewById<View>(R.id.option_checkbox)!!
        val at = IntArray(2).also { box.getLocationInWindow(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            filters.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + box.width / 2f, at[1] + box.height / 2f, 0))
        }
        // The bathrooms option "1" (its tag gives the count) narrows to one bathroom.
        filters.findViewById<View>(R.id.one)!!.performClick()
        val before = server.requests().size
        filters.findViewById<View>(R.id.button_show_result)!!.performClick()
        // "Show result" saves the filters and closes the filters screen.
        waitUntil { filters.isFinishing }
        assertTrue(store().getMoreFilters().isAcceptingApplications)
        assertEquals(listOf("AreSmallDogsAllowed"), store().getMoreFilters().pets)

        // Back on the map the search runs again with the filters: only the listing taking applications and small dogs stays.
        waitUntil { server.requests().drop(before).any { it.contains("search/points?") && it.contains("isAcceptingApplications=true") && it.contains("MaxBathrooms=1") } }
        waitUntil { map.adapterDelegate.items.keys == setOf(2001) }
    }

    @Test
    fun resetTakesTheFiltersCountOffTheTitle() {
        val filters = Robolectric.buildActivity(MoreFilterActivity::class.java).setup().get()
        val title = { filters.findViewById<android.widget.TextView>(R.id.title)!!.text.toString() }
        // The fields under the title, Show results below them.
        assertReadsDown(filters.findViewById(R.id.title)!!, filters.findViewById(R.id.one)!!, filters.findViewById(R.id.button_show_result)!!)
        // The baths row has its heading.
        assertEquals("Bathrooms", texts(filters.findViewById<View>(R.id.range)!!.parent as View).first())
        // One bathroom picked: one filter.
        filters.findViewById<View>(R.id.one)!!.performClick()
        waitUntil { title() == "Filters (1)" }
        filters.findViewById<View>(R.id.option)!!.performClick()
        waitUntil { title() == "Filters" }
        // Counting starts again from none.
        filters.findViewById<View>(R.id.one)!!.performClick()
        waitUntil { title() == "Filters (1)" }
    }

    @Test
    fun aSearchOpenedFromTheApplicationsTabOpensTheFindScreenFromItsFindButton() {
        signIn()
        val main = Robolectric.buildActivity(com.mobile.whitelabel.presentation.main.MainActivity::class.java).setup().get()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.tab_applications
        waitUntil { allFragments(main.supportFragmentManager).any { it is com.mobile.whitelabel.presentation.main.applications.ApplicationsFragment && it.isResumed } }
        val applications = allFragments(main.supportFragmentManager).filterIsInstance<com.mobile.whitelabel.presentation.main.applications.ApplicationsFragment>().single()
        // The empty state's "find a place" (ApplicationsCallback kind 2) opens the search.
        applications2.ApplicationsCallback(applications, 2).invoke(applications.requireView())
        val opened = shadowOf(main).nextStartedActivityForResult!!
        assertEquals(SearchActivity::class.java.name, opened.intent.component?.className)
        val search = Robolectric.buildActivity(SearchActivity::class.java, opened.intent).setup().get()
        search.findViewById<View>(R.id.find_button)!!.performClick()
        waitUntil { search.isFinishing }
        shadowOf(main).receiveResult(opened.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        // Its find button opens the find screen, as from the home.
        assertEquals(com.mobile.whitelabel.presentation.main.features.find.FindActivity::class.java.name, shadowOf(main).nextStartedActivityForResult?.intent?.component?.className)
    }

    @Test
    fun aGuestSavingTheSearchSignsInFirstThenItIsSaved() {
        System.setProperty("remoteconfig.android_mapbox_token", "pk.stand-in")
        store().setGuestMode(true)
        store().saveBoundBox(CoordinateBounds(Point.fromLngLat(-112.101, 40.699), Point.fromLngLat(-111.740, 40.853)))
        store().saveCityName("Salt Lake City", true)
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val map = allFragments(search.supportFragmentManager).filterIsInstance<MapFragment>().single()
        waitUntil { map.adapterDelegate.itemCount > 0 }

        map.requireBinding().savedSearch.savedSearchButton.performClick()
        waitUntil { shadowOf(search).peekNextStartedActivity() != null }
        val signInIntent = shadowOf(search).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, signInIntent.component?.className)
        assertTrue(server.requests().none { it.startsWith("POST /rentler/tenant/rentals/search/saved_searches") })

        // Signed in, the sign-in screen answers OK and the search is saved.
        val token = signIn()
        shadowOf(search).receiveResult(signInIntent, Activity.RESULT_OK, null)
        waitUntil { call("GET", "rentler/tenant/rentals/search/saved_searches", null, token).getAsJsonArray("data").size() == 1 }
    }

    @Test
    fun anAreaWithNoKnownCityIsTitledAndSavedAsCustomLocation() {
        System.setProperty("remoteconfig.android_mapbox_token", "pk.stand-in")
        val token = signIn()
        // The map moved to open desert: the geocoder knows no city there, and no listing lies in it.
        store().saveBoundBox(CoordinateBounds(Point.fromLngLat(-116.6, 38.5), Point.fromLngLat(-116.2, 38.8)))
        store().saveCityName("Salt Lake City", true)
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val map = allFragments(search.supportFragmentManager).filterIsInstance<MapFragment>().single()
        waitUntil { server.requests().any { it.startsWith("GET /geocoding/v5/mapbox.places/-116.") } }
        // No place found: the code names the area "Custom location" in the title, and the map has no listings.
        waitUntil { search.findViewById<android.widget.TextView>(R.id.title)?.text?.toString() == "Custom location" }
        waitUntil { server.requests().any { it.startsWith("GET /rentler/tenant/rentals/search/points?") } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, map.adapterDelegate.itemCount)

        map.requireBinding().savedSearch.savedSearchButton.performClick()
        waitUntil {
            call("GET", "rentler/tenant/rentals/search/saved_searches", null, token).getAsJsonArray("data")
                .map { it.asJsonObject.getAsJsonObject("attributes").get("name").asString } == listOf("Custom location")
        }
    }
}
