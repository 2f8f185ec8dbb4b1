package com.mobile.whitelabel.presentation.main.more.search.places

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.models.details.DetailsListing
import com.mobile.whitelabel.models.details.ListingItem
import com.mobile.whitelabel.presentation.auth.AuthActivity
import com.mobile.whitelabel.models.details.ui.ListOfListingsUiModel.RealItem
import com.mobile.whitelabel.presentation.main.more.search.SearchActivity
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import com.tenantcloud.tenant.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Favourites: marked from the list of results, listed in my places, unmarked there; the server keeps each change. */
// A phone-sized screen, so the lists below the search fields get room to lay their rows out.
@Config(qualifiers = "h800dp")
class FavoritesTest : JobTest() {

    private fun favouriteListingIds(token: String) =
        call("GET", "rentler/tenant/rentals/favorites", null, token).getAsJsonArray("items").map { it.asJsonObject.get("listingId").asInt }.toSet()

    /** The search's list of results over Salt Lake City: a listing's row data and the heart on its row. */
    private fun openTheListOfResults(): Pair<(Int) -> DetailsListing?, (Int) -> View?> {
        System.setProperty("remoteconfig.android_mapbox_token", "pk.stand-in")
        store().saveBoundBox(CoordinateBounds(Point.fromLngLat(-112.101, 40.699), Point.fromLngLat(-111.740, 40.853)))
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.findViewById<View>(R.id.screen_changer)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val list = allFragments(search.supportFragmentManager).filterIsInstance<ListOfListingsFragment>().single()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val at = { id: Int -> list.adapter.snapshot().items.indexOfFirst { it is RealItem && it.data.listingId == id } }
        return Pair(
            { id -> (list.adapter.snapshot().items.getOrNull(at(id)) as RealItem?)?.data },
            { id -> at(id).takeIf { it >= 0 }?.let { rows.scrollToPosition(it); rows.findViewHolderForAdapterPosition(it)?.itemView?.findViewById(R.id.favorite_icon) } }
        )
    }

    @Test
    fun aFavouriteMarkedElsewhereShowsAndARowMarkedHereUnmarksOnItsNextTap() {
        val token = signIn()
        // 2003 is marked on the server after the sign-in (from another device); 2002 is the seeded one.
        call("POST", "rentler/tenant/rentals/favorites/2003", null, token)
        val (listing, heart) = openTheListOfResults()
        val marked = { id: Int -> (heart(id) as android.widget.ImageView?)?.let { shadowOf(it.drawable).createdFromResId == R.drawable.ic_favorite } }
        waitUntil { listing(2003)?.tenantFavoriteId != null && marked(2003) == true }

        // 2004 and 2001 marked from their rows show marked, so the next tap unmarks.
        for (id in listOf(2004, 2001)) {
            waitUntil { marked(id) == false && heart(id)?.performClick() != null }
            waitUntil { id in favouriteListingIds(token) && marked(id) == true }
        }
        waitUntil { heart(2004)?.performClick() != null }
        waitUntil { favouriteListingIds(token) == setOf(2001, 2002, 2003) }
    }

    @Test
    fun aGuestTappingARowsHeartIsAskedToSignIn() {
        store().setGuestMode(true)
        val (listing, heart) = openTheListOfResults()
        waitUntil { listing(2001) != null && heart(2001) != null }
        heart(2001)!!.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { generateSequence { app.nextStartedActivity }.any { it.component?.className == AuthActivity::class.java.name } }
        assertTrue(server.requests().none { it.startsWith("POST /rentler/tenant/rentals/favorites") })
    }

    @Test
    fun myPlacesListsTheFavouritesAndUnmarksOne() {
        System.setProperty("remoteconfig.android_mapbox_token", "pk.stand-in")
        val token = signIn()
        // 2003 is marked on the server from another device: the device does not store it.
        call("POST", "rentler/tenant/rentals/favorites/2003", null, token)
        // My places opens from the search screen's favourites button.
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        waitUntil { server.requests().any { it.startsWith("GET /rentler/tenant/rentals/favorites") } }
        search.findViewById<View>(R.id.favourite)!!.performClick()
        waitUntil { shadowOf(search).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(MyPlacesActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list_result)!!
        val listed = { (list.adapter as ui.listing.favorites.ListingAdapter).currentItems.map { (it as ListingItem).listingId } }
        // The seeded favourite, from the server; its row's heart unmarks it.
        waitUntil { list.findViewHolderForAdapterPosition(listed().indexOf(2002)) != null }
        list.findViewHolderForAdapterPosition(listed().indexOf(2002))!!.itemView.findViewById<View>(R.id.favorite_icon)!!.performClick()
        waitUntil { server.requests().any { it.startsWith("DELETE /rentler/tenant/rentals/favorites/") } }
        waitUntil { favouriteListingIds(token) == setOf(2003) }
        // The row leaves the list.
        waitUntil { 2002 !in listed() }
    }

    @Test
    fun aGuestInMyPlacesIsAskedToSignIn() {
        store().setGuestMode(true)
        val places = Robolectric.buildActivity(MyPlacesActivity::class.java).setup().get()
        // No session: the screen offers to sign in.
        waitUntil { places.findViewById<View>(R.id.my_places_no_auth_state)?.isShown == true }
    }

    @Test
    fun aBannerButtonGivenItsTextInCodeRunsItsListener() {
        store().setGuestMode(true)
        val places = Robolectric.buildActivity(MyPlacesActivity::class.java).setup().get()
        // The offline banner is declared with no button text; its button gets text and shows from code.
        val offline = places.findViewById<com.mobile.whitelabel.custom.StubView>(R.id.offline)!!
        var tapped = 0
        offline.setButtonText("Try again")
        offline.setButtonVisibility(View.VISIBLE)
        offline.setOnBtnClickListener { tapped++ }
        offline.findViewById<View>(R.id.button)!!.performClick()
        org.junit.Assert.assertEquals(1, tapped)
    }
}
