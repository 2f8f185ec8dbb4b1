// Still fails until (1) HomeAuthFragment posts the "home_request_key" result (asked of P12; until then the signed-in home's
// container stays hidden and the recently viewed cards get no height) and (2) the lead rebuilds resources with the one-argument
// sign_request_info string (the sign-the-lease row threw MissingFormatArgumentException).
package com.mobile.whitelabel.presentation.main.home.search

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.database.entity.RecentlyViewed
import com.mobile.whitelabel.presentation.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import recentlyviewed.AddRecentlyViewed

/** J10 on the home: a recently viewed listing is marked as a favourite from its card; the server keeps it. */
// A phone-sized screen, so the home's sections get room to lay their rows out.
@Config(qualifiers = "h800dp")
class HomeFavoritesTest : JobTest() {
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun markARecentlyViewedListingFromTheHome() {
        val token = signIn()
        // Listing 2001 was viewed before (what the details screen records).
        val add = KoinJavaComponent.get<AddRecentlyViewed>(AddRecentlyViewed::class.java)
        var added: Any? = null
        Thread { added = runBlocking { add.execute(RecentlyViewed(2001, System.currentTimeMillis(), null, null, 2, 2, 850, 850, 1f, 1f, null, 1450.0, 1450.0, "415 E 300 S", "Salt Lake City", "UT", "84111", "US")) } }.start()
        waitUntil { added != null }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { all(main.supportFragmentManager).any { it is HomeSearchFragment } }
        val home = all(main.supportFragmentManager).filterIsInstance<HomeSearchFragment>().single()
        val cards = home.requireBinding().recentView.recentViewedRecyclerView
        waitUntil { cards.childCount == 1 }
        val card = cards.getChildAt(0)
        val heart = listOf("favorite", "favorite_icon").map { card.resources.getIdentifier(it, "id", card.context.packageName) }
            .firstNotNullOf { id -> card.findViewById<View>(id) }
        heart.performClick()
        waitUntil {
            call("GET", "rentler/tenant/rentals/favorites", null, token).getAsJsonArray("items").map { it.asJsonObject.get("listingId").asInt }.toSet() == setOf(2001, 2002)
        }
    }
}
