/*
 * Renders the home search screen from a state that pairs quick search data with the recently
 * viewed listings, and handles case 14 only. The recent block hides when the list is empty.
 * Otherwise the list goes into the fragment's adapter, which is told of a change by comparing
 * against its stored last size and favourite count. The quick search block then shows either a
 * continue header with the last searched city or a generic search prompt. Its click opens the
 * search through ActionDispatcher.
 */
package app.home.sections

import android.view.View
import datastore.AppDataStore
import app.data.RecentView
import app.actions.ActionDispatcher
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentHomeSearchBinding
import com.mobile.whitelabel.models.QuickSearchData
import com.mobile.whitelabel.presentation.main.home.search.HomeSearchFragment
import com.tenantcloud.tenant.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * The home search screen's state collector (case 14, moved unchanged from EventCollector): each
 * state pairs the quick search data with the recently viewed listings.
 */
class HomeSearchStateCollector(
    val owner: Any,
    val caseId: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseId) {
            14 -> {
                // The value must be a Pair whose second half is a list of RecentView; the first
                // half may be null when no search data is saved.
                val (data, results) = value as Pair<*, *>
                val fragment = owner as HomeSearchFragment
                if ((results as List<RecentView>).isEmpty()) {
                    (fragment.requireBinding() as FragmentHomeSearchBinding).recentView.root.visibility = View.GONE
                } else {
                    (fragment.requireBinding() as FragmentHomeSearchBinding).recentView.root.visibility = View.VISIBLE
                    val adapter = fragment.recentViewAdapter
                    // The recent views carry no details; the favourite marks are what the count follows.
                    val count = results.count { it.favoriteId != null }
                    val size = results.size
                    adapter.items = results
                    val lastSize = adapter.lastSize
                    if (size > lastSize || size != lastSize || adapter.lastCount == count) {
                        adapter.onListChanged()
                    }
                    // The size and favourite count are stored after every non-empty emission, so
                    // the next one is compared with this one. An empty list leaves them as they
                    // were.
                    adapter.lastSize = size
                    adapter.lastCount = count
                }

                // The quick search block shows when saved search data exists, in guest mode and when
                // signed in. Without data it shows the generic search prompt.
                if (data != null || (fragment.requireViewModel().dataStore as AppDataStore).preferences.getBoolean("is_guest_mode", false) || fragment.requireViewModel().dataStore.hasToken()) {
                    (fragment.requireBinding() as FragmentHomeSearchBinding).quickSearch.root.visibility = View.VISIBLE
                    // The cast allows null. When the block shows only because of guest mode or a
                    // token, searchData is null and the generic prompt texts are set.
                    val searchData = data as QuickSearchData?
                    if (searchData != null) {
                        (fragment.requireBinding() as FragmentHomeSearchBinding).quickSearch.continueSearchHeader.text = fragment.getString(R.string.continue_your_search)
                        (fragment.requireBinding() as FragmentHomeSearchBinding).quickSearch.quickSearch.text = searchData.lastSearchCityName
                    } else {
                        (fragment.requireBinding() as FragmentHomeSearchBinding).quickSearch.quickSearch.text = fragment.getString(R.string.search)
                        (fragment.requireBinding() as FragmentHomeSearchBinding).quickSearch.continueSearchHeader.text = fragment.getString(R.string.label_find_a_place_to_rent)
                    }
                    // The click handler is set again on every emission with a 300 ms window. It
                    // captures this emission's searchData, which may be null.
                    fragment.click((fragment.requireBinding() as FragmentHomeSearchBinding).quickSearch.quickSearch, 300L) {
                        ActionDispatcher(9, searchData, fragment)()
                    }
                } else {
                    (fragment.requireBinding() as FragmentHomeSearchBinding).quickSearch.root.visibility = View.GONE
                }
            }
            else -> throw IllegalArgumentException("Unknown case " + caseId)
        }
    }
}
