package com.mobile.whitelabel.presentation.main.more.search.places

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.models.details.ui.ListOfListingsUiModel.RealItem
import com.mobile.whitelabel.presentation.main.more.search.SearchActivity
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import com.tenantcloud.tenant.R
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J10: favourites: marked from the list of results, listed in my places, unmarked there; the server keeps each change. */
// A phone-sized screen, so the lists below the search fields get room to lay their rows out.
@Config(qualifiers = "h800dp")
class FavoritesTest : JobTest() {

    private fun favouriteListingIds(token: String) =
        call("GET", "rentler/tenant/rentals/favorites", null, token).getAsJsonArray("items").map { it.asJsonObject.get("listingId").asInt }.toSet()

    @Test
    fun theListOfResultsShowsTheFavouritesAndMarksAndUnmarks() {
        System.setProperty("remoteconfig.android_mapbox_token", "pk.stand-in")
        val token = signIn()
        call("POST", "rentler/tenant/rentals/favorites/2001", null, token)
        store().saveBoundBox(CoordinateBounds(Point.fromLngLat(-112.101, 40.699), Point.fromLngLat(-111.740, 40.853)))
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.findViewById<View>(R.id.screen_changer)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = search.supportFragmentManager.fragments.filterIsInstance<ListOfListingsFragment>().single()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val listing = { id: Int -> list.adapter.snapshot().items.filterIsInstance<RealItem>().firstOrNull { it.data.listingId == id }?.data }
        // The heart on that listing's row, scrolled to.
        val heart = { id: Int ->
            val at = list.adapter.snapshot().items.indexOfFirst { it is RealItem && it.data.listingId == id }
            if (at >= 0) rows.scrollToPosition(at)
            rows.findViewHolderForAdapterPosition(at)?.itemView?.findViewById<View>(R.id.favorite_icon)
        }

        // 2001, marked a favourite before, shows marked: its tap unmarks it.
        waitUntil { listing(2001)?.tenantFavoriteId != null && heart(2001) != null }
        heart(2001)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("DELETE /rentler/tenant/rentals/favorites/") } }
        waitUntil { favouriteListingIds(token) == setOf(2002) }
        // 2003 is not one: its tap marks it.
        waitUntil { listing(2003)?.tenantFavoriteId == null && heart(2003) != null }
        heart(2003)!!.performClick()
        waitUntil { favouriteListingIds(token) == setOf(2002, 2003) }
    }

    @Test
    fun myPlacesListsTheFavouritesAndUnmarksOne() {
        System.setProperty("remoteconfig.android_mapbox_token", "pk.stand-in")
        val token = signIn()
        // My places opens from the search screen's favourites button.
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        waitUntil { server.requests().any { it.startsWith("GET /rentler/tenant/rentals/favorites") } }
        search.findViewById<View>(R.id.favourite)!!.performClick()
        waitUntil { shadowOf(search).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(MyPlacesActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list_result)!!
        // The seeded favourite, from the server.
        waitUntil { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.favorite_icon)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("DELETE /rentler/tenant/rentals/favorites/") } }
        waitUntil { favouriteListingIds(token).isEmpty() }
    }
}
