package app.listings.search

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.databinding.FragmentListOfListingsBinding
import com.mobile.whitelabel.enums.SavedSearchesStates
import com.mobile.whitelabel.models.jsonapi.SavedSearch
import com.mobile.whitelabel.models.mapbox.SaveSearchData
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import details.listings.adapter.ListingDiffCallback
import details.listings.adapter.ListingItemDelegate
import details.listings.adapter.ListingsAdapter
import details.listings.adapter.SeparatorItemDelegate
import kotlinx.coroutines.launch
import navigation.NavigationHelper

/**
 * The selectors of ListOfListingsCallback that no app code builds (they served the first commit's
 * other version of the list screen: its delegate adapter, scroll listener, sign-in launcher, saved
 * search toggle and retry; they name members that exist nowhere), moved here unchanged. Left out
 * of the build (left-out.txt).
 */
// Fragment actions, picked by selector
class ListOfListingsCallbackPending(
	private val fragment: ListOfListingsFragment,
	private val selector: Int
) : () -> Any {

	/**
	 * Any selector outside 0 to 6 returns the custom location label, so selector 7 yields a String
	 * and branch 4 casts it.
	 */
	override fun invoke(): Any = when (selector) {
		0 -> ListingsAdapter(
			ListingDiffCallback(),
			ListingItemDelegate(
				ListingsProcessingHandler(fragment, 0),
				ListingsProcessingHandler(fragment, 1),
				ListOfListingsHandler(fragment, 4)
			),
			SeparatorItemDelegate()
		)

		1 -> with(fragment) {
			requireBinding<FragmentListOfListingsBinding>().recyclerView.setOnScrollChangeListener(
				SavedSearchScrollListener(this)
			)
		}

		2 -> with(fragment) {
			// Hands over the save/remove toggle as selector 4, plus whether the store holds a
			// token.
			listener.launchAuth(
				ListOfListingsCallback(this, 4),
				(requireViewModel<ListOfListingsViewModel>().dataStore as AppDataStore).hasToken()
			)
		}

		4 -> with(fragment) {

			requireViewModel<ListOfListingsViewModel>().run {
				// A null value and any state other than NOT_SAVED and IS_SAVED launch nothing.
				when (savedSearchDataObservable.saveSearchData.value?.state) {
					SavedSearchesStates.NOT_SAVED -> {
						// Only used for its custom location label, the fallback name.
						val nameHolder = ListOfListingsCallback(this@with, 7)
						val store = dataStore as AppDataStore
						// Falls back to the default location name when none is selected
						SavedSearch(
							store.getSelectedLocation().value?.first ?: nameHolder.invoke() as String
						).apply {
							setSavedSearchData(
								store.getMoreFilters(),
								store.getQuickFilters(),
								store.getBoundBox()
							)
						}.let { search ->
							viewModelScope.launch(block = SaveSearchAction(this, search))
						}
					}

					// The saved search id comes from the save button's tag as text.
					SavedSearchesStates.IS_SAVED -> {
						viewModelScope.launch(
							block = RemoveSavedSearchAction(
								this,
								requireBinding<FragmentListOfListingsBinding>().savedSearch.saveButton.tag.toString()
							)
						)
					}

					else -> return@with Unit
				}

				// LOADING is posted only when a request was launched, and postValue applies it
				// later on the main thread.
				requireViewModel<ListOfListingsViewModel>().savedSearchDataObservable.saveSearchData.postValue(
					SaveSearchData(SavedSearchesStates.LOADING)
				)
			}
		}

		5 -> with(fragment) {
			requireViewModel<ListOfListingsViewModel>().updateBaseDataViewModel.refresh()
			// Base data is refreshed before the adapter retries its failed load.
			listingsAdapter.retry()
		}

		else -> throw IllegalArgumentException("Unknown selector $selector")

	}
}
