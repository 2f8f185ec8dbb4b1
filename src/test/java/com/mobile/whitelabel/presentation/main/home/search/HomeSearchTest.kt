package com.mobile.whitelabel.presentation.main.home.search

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.features.find.FindActivity
import com.mobile.whitelabel.presentation.main.more.search.SearchActivity
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * Quick search: a tenant who never searched finds a place from the home and gets its search; the search's
 * find button goes back to the find screen. The home offers to continue the last search and opens the search on it.
 */
// A phone-sized screen, so the lists below the search fields get room to lay their rows out.
@Config(qualifiers = "h800dp")
class HomeSearchTest : JobTest() {

    // The map key, as the remote configuration gives it: the find screen searches only with one.
    @Before
    fun mapKey() {
        System.setProperty("remoteconfig.android_mapbox_token", "pk.stand-in")
    }

    @Test
    fun aTenantWhoNeverSearchedFindsAPlaceFromTheHome() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.findViewById<TextView>(R.id.continue_search_header)?.takeIf { it.isShown }?.text?.toString() == "Find a place to rent" }
        // The band under it shows its placeholder art.
        waitUntil { main.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.explore_city)!!.composition != null }
        main.findViewById<TextView>(R.id.quick_search)!!.performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val toFind = shadowOf(main).nextStartedActivity
        assertEquals(FindActivity::class.java.name, toFind.component?.className)
        val find = Robolectric.buildActivity(FindActivity::class.java, toFind).setup().get()
        find.findViewById<EditText>(R.id.search)!!.setText("Provo")
        val results = find.findViewById<RecyclerView>(R.id.find_result_list)!!
        waitUntil { results.childCount > 0 }
        results.getChildAt(0).performClick()
        waitUntil { find.isFinishing }

        // The place picked, the home opens its search; the search's find button brings the find screen back.
        shadowOf(main).receiveResult(toFind, shadowOf(find).resultCode, null)
        val toSearch = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, toSearch.component?.className)
        val search = Robolectric.buildActivity(SearchActivity::class.java, toSearch).setup().get()
        search.findViewById<android.view.View>(R.id.find_button)!!.performClick()
        waitUntil { search.isFinishing }
        shadowOf(main).receiveResult(toSearch, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertEquals(FindActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun homeQuickSearchContinuesTheLastSearchedCity() {
        signIn()
        // The last search: Provo, found on the find screen.
        val find = Robolectric.buildActivity(FindActivity::class.java).setup().get()
        find.findViewById<EditText>(R.id.search)!!.setText("Provo")
        val results = find.findViewById<RecyclerView>(R.id.find_result_list)!!
        waitUntil { results.childCount > 0 }
        results.getChildAt(0).performClick()
        waitUntil { find.isFinishing }
        // The map was moved elsewhere since.
        store().saveBoundBox(CoordinateBounds(Point.fromLngLat(-105.1, 39.6), Point.fromLngLat(-104.6, 39.9)))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.findViewById<TextView>(R.id.quick_search)?.text?.toString() == "Provo" }
        main.findViewById<TextView>(R.id.quick_search)!!.performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertEquals(-111.741, store().getBoundBox().southwest.longitude(), 1e-6)
        assertEquals("Provo", store().cityNameFlow.value?.first)
    }
}
