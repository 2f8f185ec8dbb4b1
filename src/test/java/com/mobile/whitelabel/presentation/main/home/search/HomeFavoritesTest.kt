package com.mobile.whitelabel.presentation.main.home.search

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.data.RecentView
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.database.entity.RecentlyViewed
import com.mobile.whitelabel.presentation.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import recentlyviewed.AddRecentlyViewed

/** On the home, a recently viewed listing is marked as a favourite from its card; the server keeps it. */
// A phone-sized screen, so the home's sections get room to lay their rows out.
@Config(qualifiers = "h800dp")
class HomeFavoritesTest : JobTest() {
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * [recently] was viewed before (what the details screen records); the home opens and, once its card shows the
     * listing as a favourite or not ([favourite]), the card's heart is tapped.
     */
    private fun tapTheHeartOfARecentlyViewedListing(recently: RecentlyViewed, favourite: Boolean) {
        val add = KoinJavaComponent.get<AddRecentlyViewed>(AddRecentlyViewed::class.java)
        var added: Any? = null
        Thread { added = runBlocking { add.execute(recently) } }.start()
        waitUntil { added != null }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { all(main.supportFragmentManager).any { it is HomeSearchFragment } }
        val home = all(main.supportFragmentManager).filterIsInstance<HomeSearchFragment>().single()
        val cards = home.requireBinding().recentView.recentViewedRecyclerView
        waitUntil { cards.childCount == 1 && ((home.recentViewAdapter.items?.single() as RecentView).favoriteId != null) == favourite }
        val card = cards.getChildAt(0)
        val heart = listOf("favorite", "favorite_icon").map { card.resources.getIdentifier(it, "id", card.context.packageName) }
            .firstNotNullOf { id -> card.findViewById<View>(id) }
        heart.performClick()
    }

    private fun favourites(token: String) =
        call("GET", "rentler/tenant/rentals/favorites", null, token).getAsJsonArray("items").map { it.asJsonObject.get("listingId").asInt }.toSet()

    @Test
    fun markARecentlyViewedListingFromTheHome() {
        val token = signIn()
        tapTheHeartOfARecentlyViewedListing(RecentlyViewed(2001, System.currentTimeMillis(), null, null, 2, 2, 850, 850, 1f, 1f, null, 1450.0, 1450.0, "415 E 300 S", "Salt Lake City", "UT", "84111", "US"), favourite = false)
        waitUntil { favourites(token) == setOf(2001, 2002) }
    }

    @Test
    fun unmarkARecentlyViewedFavouriteFromTheHome() {
        val token = signIn()
        // 2002 is the tenant's favourite already.
        tapTheHeartOfARecentlyViewedListing(RecentlyViewed(2002, System.currentTimeMillis(), null, null, 3, 3, 1600, 1600, 2f, 2f, null, 2350.0, 2350.0, "1220 S 900 E", "Salt Lake City", "UT", "84105", "US"), favourite = true)
        waitUntil { server.requests().any { it.startsWith("DELETE /rentler/tenant/rentals/favorites/") } }
        assertEquals(emptySet<Int>(), favourites(token))
    }
}
