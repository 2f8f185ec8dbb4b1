package com.mobile.whitelabel.presentation.main.more.search.places

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mobile.whitelabel.JobTest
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
    fun markAListingFromTheListOfResults() {
        System.setProperty("remoteconfig.android_mapbox_token", "pk.stand-in")
        val token = signIn()
        store().saveBoundBox(CoordinateBounds(Point.fromLngLat(-112.101, 40.699), Point.fromLngLat(-111.740, 40.853)))
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.findViewById<View>(R.id.screen_changer)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = search.supportFragmentManager.fragments.filterIsInstance<ListOfListingsFragment>().single()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        val first = list.adapter.peek(0) as com.mobile.whitelabel.models.details.ui.ListOfListingsUiModel.RealItem
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.favorite_icon)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("POST /rentler/tenant/rentals/favorites/" + first.data.listingId) } }
        waitUntil { favouriteListingIds(token) == setOf(2002, first.data.listingId) }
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
