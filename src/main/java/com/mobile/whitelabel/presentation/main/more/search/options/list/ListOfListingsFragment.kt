/*
 * Shows a paged list of listings under a row of quick-filter chips and a saved-search button.
 * onViewReady wires the view model's LiveData (saved-search state, save and remove results,
 * favourites) to toasts, button icons and list refreshes, and builds the chips from a JSON asset.
 * Most user actions end in reset(), which refreshes the paging adapter so its pages are loaded
 * again. The saved-search state in savedSearchDataObservable.savedSearchData decides both the
 * button icon and whether a tap opens the save screen or the edit/delete menu.
 */
package com.mobile.whitelabel.presentation.main.more.search.options.list

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.paging.PagingData
import com.mobile.whitelabel.models.details.ui.ListOfListingsUiModel
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.task.UiUtils
import chips.setFilterChipText
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.utils.showErrorToast
import com.mobile.whitelabel.utils.showSuccessToast
import com.mobile.whitelabel.utils.showToast
import com.mobile.whitelabel.databinding.FragmentListOfListingsBinding
import com.mobile.whitelabel.enums.SavedSearchesStates
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.filter.RawFilter
import com.mobile.whitelabel.models.mapbox.SaveSearchData
import com.mobile.whitelabel.utils.appQueryToString
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import ui.filter.FilterOptionsAdapter
import loadstate.PagingLoadStateAdapter
import app.task.UiUtils.formatBedRange
import app.task.UiUtils.formatPriceRange
import app.task.UiUtils.sortTypeToValue
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import listings.AdapterCallback
import listings.ListingsAdapter
import app.listings.search.FilterDialogCallback
import app.listings.search.FavoriteListingsUpdater
import androidx.lifecycle.asFlow
import com.mobile.whitelabel.models.details.ListingItem
import app.listings.search.ListOfListingsViewModel

class ListOfListingsFragment :
    BaseFragment<FragmentListOfListingsBinding, ListOfListingsViewModel>(ListOfListingsViewModel::class) {
    /**
     * Guard for the empty-list refresh in onViewReady: it becomes true once that refresh has
     * fired, so a second empty result does not refresh again in an endless loop.
     */
    private var loaded = false
    var mainHandler = Handler(Looper.getMainLooper())
    /**
     * Scratch buffer for the rental-type chip action; it is filled and cleared within a single
     * click, so it is empty between clicks.
     */
    val sortedValues = arrayListOf<Any>()
    /**
     * Opens the details screen for the tapped listing, passing its listingId under the "listingId"
     * argument.
     */
    val listener =AdapterCallback {
        findNavController().navigate(
            R.id.goToDetails, bundleOf(
                "listingId" to it.listingId
            )
        )
    }
    /**
     * NONE does no locking, so the adapter must first be touched from one thread, here the main
     * thread; it also needs the view model, so it cannot be built before requireViewModel() works.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        ListingsAdapter(
            listener,
            requireViewModel().favoriteHelper
        )
    }
    val adapter get() = adapterLazy.value

    override fun onViewReady(savedInstanceState: Bundle?) {
        // When a page update leaves the adapter with no items, one fresh load is started until items appear again.
        adapter.addOnPagesUpdatedListener { if (adapter.itemCount < 1) { if (!loaded) { loaded = true; reset() } } else loaded = false }
        requireBinding().swipeToRefresh.setColorSchemeResources(R.color.color_primary)
        requireViewModel().savedSearchDataObservable.savedSearchLive.observe(viewLifecycleOwner, ::onSavedSearchLive)
        requireViewModel().savedSearchDataObservable.savedSearchData.observe(viewLifecycleOwner, ::onSavedSearchData)
        click(requireBinding().savedSearch.savedSearchButton, 300L) {
            // Only an INACTIVE state without a stored token leads to login. Any other case calls
            // saveSearch, including a null value: null != INACTIVE is true, and saveSearch then
            // falls into its empty else branch.
            if ((savedSearchDataObservable.savedSearchData.value?.savedSearchType == SavedSearchesStates.INACTIVE && isAppLoggedIn()) ||
                savedSearchDataObservable.savedSearchData.value?.savedSearchType != SavedSearchesStates.INACTIVE
            ) {
                saveSearch()
            } else {
                findNavController().navigate(R.id.to_login)
            }
        }
        // A successful save goes through onSavedSearchResult with false, which marks the search
        // ACTIVE under the returned id.
        requireViewModel().savedSearchResult.observe(viewLifecycleOwner) { if (it is Res.SUCCESS) onSavedSearchResult(Pair(false, it.data.id)) else if (it is Res.ERROR) handleErrors(it.error) }
        // Progress is hidden for every outcome; only success returns the state to INACTIVE and
        // shows the removal toast.
        requireViewModel().removeResult.observe(viewLifecycleOwner) { hideProgress(); if (it is Res.SUCCESS) { resetSavedSearch(); onRemoveResult(Pair(true, null)) } else if (it is Res.ERROR) handleErrors(it.error) }
        requireViewModel().favoriteHelper.favoritesData().observe(viewLifecycleOwner,::onFavoritesData)
        requireViewModel().favoriteHelper.favoritesStatus.observe(viewLifecycleOwner, ::onFavoritesStatus)
        requireViewModel().favoriteHelper.favoriteError.observe(viewLifecycleOwner,::onFavoriteError)
        // Disables item animations so refreshed rows are redrawn in place rather than animated.
        requireBinding().recyclerView.itemAnimator = null
        // The load-state adapters show loading and error rows above and below the listings while
        // pages are prepended or appended.
        requireBinding().recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            PagingLoadStateAdapter(),
            PagingLoadStateAdapter()
        )
        // The pages are submitted only with the tenant's favourites (loaded again when the stored ones
        // change) merged in.
        requireViewModel().favoriteHelper.observeFavorites().observe(viewLifecycleOwner) { requireViewModel().favoriteHelper.loadFavorites() }
        collectFlowSafely {
            // collectLatest cancels an update still running when a newer favourites result
            // arrives, so only the latest list is applied; results that are not SUCCESS are
            // ignored.
            requireViewModel().favoriteHelper.favoriteListResult.asFlow().collectLatest {
                if (it is Res.SUCCESS) FavoriteListingsUpdater(it as Res.SUCCESS<List<ListingItem>>, this@ListOfListingsFragment)()
            }
        }
        // Pull-to-refresh reloads the list from its first page.
        requireBinding().swipeToRefresh.setOnRefreshListener { reset() }

        // Quick filter chips are described in an asset file; a read failure leaves no chips
        val context = requireContext()
        val filters: List<RawFilter> = try  {
            val filtersJson =
                context.assets.open("quick_filters.json").bufferedReader().use { it.readText() }
            // The TypeToken keeps the full List<RawFilter> type, which erasure would lose, so Gson
            // builds RawFilter elements rather than generic maps.
            val type = object : TypeToken<List<RawFilter>>() {}.type
            Gson().fromJson(filtersJson, type)
        }catch (e : IOException){
            e.printStackTrace()
            arrayListOf()
        }

        // Chips are added to chipsHolder in the order the asset lists them.
        addQuickFilters(filters)

        // A reset of the filters (true) reloads the list.
        filterObservable.filterReset.observe(viewLifecycleOwner) { onFilterData(Pair(!it, emptyMap())) }

        requireViewModel().favoriteHelper.favoriteAdded.observe(viewLifecycleOwner, ::onFavoriteAdded)
    }

    /**
     * The filter key of each entry picks which chip is built; entries with other keys add nothing.
     * Each chip's first text comes from the quick filters stored in the data store, which is cast
     * to AppDataStore, so another implementation makes the cast throw.
     */
    fun addQuickFilters(list: List<RawFilter>) {
        list.forEach { filter ->
            when (filter.filter) {
                "SORTING" -> {
                    val values = filter.values
                    // The sort options are handed to the view model together with a resolver that
                    // turns string resource ids into text.
                    requireViewModel().saveSortingFilters(values) { getString(it) }
                    val chip = layoutInflater.createChip(requireBinding().chipsHolder)
                    chip.id = R.id.sort_type_quick_filter
                    requireBinding().chipsHolder.addView(chip)
                    // The chip text sits in a mutable holder that is shared with the dialog
                    // callback, so both see the same current text.
                    val text = Ref.ObjectRef<String>()
                    text.element = getString(
                        sortTypeToValue(
                            (requireViewModel().dataStore as AppDataStore).getQuickFilters().sortOption
                        )
                    )
                    chip.enableChip(text.element)
                    // Unlike the other chips, this one does not go through addChip, so it gets no
                    // title and no scale animation before its callback.
                    click(chip, 300L) { FilterDialogCallback(chip, this, text).invoke() }
                }
                "PRICE" -> {
                    val chip = layoutInflater.createChip(requireBinding().chipsHolder)
                    chip.id = R.id.price_quick_filter
                    val text = Ref.ObjectRef<String>()
                    val priceRange = (requireViewModel().dataStore as AppDataStore).getQuickFilters().price
                    text.element = formatPriceRange(
                        priceRange,
                        getString(R.string.no_Min),
                        getString(R.string.no_Max)
                    )
                    addChip(
                        text.element,
                        getString(R.string.price),
                        chip,
                        FilterDialogCallback(this, text, chip, 0)
                    )
                }
                "BEDS" -> {
                    val text = Ref.ObjectRef<String>()
                    text.element = formatBedRange(
                        (requireViewModel().dataStore as AppDataStore).getQuickFilters().beds
                    ) { getString(it) }
                    val chip = layoutInflater.createChip(requireBinding().chipsHolder)
                    chip.id = R.id.beds_quick_filter
                    addChip(
                        text.element,
                        getString(R.string.beds),
                        chip,
                        FilterDialogCallback(this, text, chip, 1)
                    )
                }
                "RENTAL_TYPE" -> {
                    requireViewModel().saveRentalTypeFilters(filter.values) { getString(it) }
                    // A local options adapter holds the rental-type choices for this chip; its
                    // selection drives the chip text and the filter value.
                    val adapter = FilterOptionsAdapter()
                    adapter.updateOptions(
                        requireViewModel().favoriteIds, ArrayList<Any>((requireViewModel().dataStore as AppDataStore).getQuickFilters().rentalType)
                    )

                    val chip = layoutInflater.createChip(requireBinding().chipsHolder)
                    chip.id = R.id.rental_type_quick_filter
                    // The variable is captured by the action below and reassigned there, so the
                    // text stays in step with the latest selection.
                    var text = adapter.getSelectedSummary()
                    addChip(
                        text,
                        getString(R.string.rental_type),
                        chip
                    ) {
                        // Selected positions are sorted ascending and mapped to the values at
                        // those positions in favoriteIds; for example, selections 2 and 0 holding
                        // values v2 and v0 give "v0,v2".
                        adapter.getSelectedPositions()
                            .toMutableList()
                            .sortedBy { it }
                            .forEach {
                                sortedValues.add(
                                    requireViewModel().favoriteIds[it].value
                                )

                            }
                        // Writing into the view model's filters map and then calling reset makes
                        // the next load use the new rental types.
                        requireViewModel().filters["RENTAL_TYPE"] = sortedValues.joinToString(",")
                        // Cleared straight away so the next click does not append to stale values.
                        sortedValues.clear()
                        text = adapter.getSelectedSummary()
                        chip.enableChip(text)
                        reset()
                    }
                }
                "MORE" -> {
                    val chip = layoutInflater.createChip(requireBinding().chipsHolder)
                    chip.id = R.id.more_quick_filter
                    // With no filters the chip shows an empty string; otherwise it shows the
                    // filter summary followed by the "more" text.
                    val text =
                        if (requireViewModel().getFilters().isEmpty()) ""
                        else requireViewModel().getFilters() + getString(R.string.more)
                    requireBinding().chipsHolder.addView(chip)
                    setFilterChipText(text, getString(R.string.more), chip)

                    // Tapping this chip drops the saved-search state back to INACTIVE and reloads;
                    // it opens no dialog.
                    click(chip, 300L) {
                        resetSavedSearch()
                        reset()
                    }

                }
            }

        }
    }

    /**
     * Adds the chip, sets its title and text, and on tap runs the action only after UiUtils.scale
     * finishes its callback; the action's return value is ignored.
     */
    fun addChip(text: String, title: String, chip: Chip, action: () -> Any?) {
        requireBinding().chipsHolder.addView(chip)
        setFilterChipText(text, title, chip)
        click(chip, 300L) {
            UiUtils.scale(chip) { action() }
        }
    }

    /** The listings list's adapter (built on first access). */
    fun getListingsAdapter() = adapterLazy.value

    /**
     * postValue delivers on the main thread later, so a read of savedSearchData right after this
     * call still sees the old state.
     */
    fun resetSavedSearch() {
        requireViewModel().savedSearchDataObservable.savedSearchData.postValue(
            SaveSearchData(SavedSearchesStates.INACTIVE)
        )
    }

    private fun onFavoriteError(e:String){
        context?.showErrorToast("add to favorites failed!")
    }

    /**
     * Progress is hidden in every case, and the list is refreshed only when the first flag is
     * false; the Int is not read.
     */
    private fun onFavoritesStatus(status:Pair<Boolean,Int>){
        hideProgress()
        with(status){
            if(!first){
                adapter.refresh()
            }
        }
    }

    private fun onFavoritesData(data: String) {
        context?.showSuccessToast(data)
    }

    private fun onRemoveResult(response: Pair<Boolean, String?>) {
        context?.showSuccessToast("Removed successfully")
    }

    /**
     * For a new search (false) the state becomes ACTIVE with the given id, which switches the
     * button icon and makes the next tap open the edit/delete menu; for an edit only a toast is
     * shown.
     */
    private fun onSavedSearchResult(response: Pair<Boolean, String?>) {
        val (beingEdited, id) = response
        if (beingEdited) {
            context?.showSuccessToast(context?.getString(R.string.updated_successfully) ?: "")
        } else {
            savedSearchDataObservable.savedSearchData.postValue(
                SaveSearchData(
                    SavedSearchesStates.ACTIVE,
                    id
                )
            )
            context?.showSuccessToast(context?.getString(R.string.saved_successfully) ?: "")
        }
    }

    /**
     * refresh() invalidates the loaded pages and loads again from the start.
     */
    private fun reset() = adapter.refresh()

    private fun saveSearch() {

        val args: Map<String, String>? = requireViewModel().filters
        // The current filters are turned into the query string passed to the save screen.
        val query = appQueryToString(args)

        when (savedSearchDataObservable.savedSearchData.value?.savedSearchType) {
            SavedSearchesStates.INACTIVE -> {
                val bundle = Bundle()
                bundle.putString("query", query)
                findNavController().navigate(R.id.to_save_search, bundle)

            }
            SavedSearchesStates.ACTIVE -> {
                // For an ACTIVE search a menu built from R.array.save_search is shown: item 0
                // opens the edit screen, and item 1 asks for confirmation before deleting.
                MaterialAlertDialogBuilder(requireContext(), R.style.CenteredDialogTheme)
                    .setTitle(R.string.remove_saved_search)
                    .setItems(
                        resources.getStringArray(R.array.save_search)
                    ) { _, which ->
                        when (which) {
                            0 -> {
                                // Without a stored id, the edit choice does nothing.
                                savedSearchDataObservable.savedSearchData.value?.savedSearchId?.let {
                                    val bundle = Bundle()
                                    bundle.putString("savedSearchId", it)
                                    findNavController().navigate(R.id.to_edit_save_search, bundle)
                                }
                            }
                            1 -> {
                                MaterialAlertDialogBuilder(
                                    requireContext(),
                                    R.style.CenteredDialogTheme
                                )
                                    .setTitle("Deleting Query")
                                    .setMessage("Really want to delete Query search")
                                    .setPositiveButton("Yes") { _, i ->
                                        when (i) {
                                            DialogInterface.BUTTON_POSITIVE -> {
                                                // The id is published on savedSearchId and progress
                                                // is shown before the view model removes it; the
                                                // removeResult observer in onViewReady hides the
                                                // progress and resets the state.
                                                savedSearchDataObservable.savedSearchData.value?.savedSearchId?.let {
                                                    savedSearchDataObservable.savedSearchId.postValue(
                                                        it
                                                    )
                                                }
                                                showProgress()
                                                requireViewModel().removePassedSavedSearch()
                                            }
                                        }
                                    }
                                    .setNegativeButton("No") { dialogInterface, _ -> dialogInterface.dismiss() }
                                    .show()
                            }
                        }
                    }
                    .create()
                    .show()
            }
            else -> {
            }
        }
    }

    /**
     * Progress is hidden either way; the flag chooses between the saved and not-saved icon.
     */
    private fun onSavedSearchLive(response: Boolean) {
        if (response) {
            hideProgress()
            requireBinding().savedSearch.savedSearchButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_saved_search, 0, 0, 0)
        } else {
            hideProgress()
            requireBinding().savedSearch.savedSearchButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_not_saved_search, 0, 0, 0)
        }
    }

    /**
     * Every state other than INACTIVE shows the saved icon. This observer and onSavedSearchLive
     * set the same icon, so whichever emits last decides it.
     */
    private fun onSavedSearchData(data: SaveSearchData) {
        if (data.savedSearchType != SavedSearchesStates.INACTIVE) {
            requireBinding().savedSearch.savedSearchButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_saved_search, 0, 0, 0)
        } else {
            requireBinding().savedSearch.savedSearchButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_not_saved_search, 0, 0, 0)
        }
    }

    private val savedSearchDataObservable get() = requireViewModel().savedSearchDataObservable

    /**
     * Only the flag is read; the map is ignored.
     */
    private fun onFilterData(data: Pair<Boolean, Map<String, String>>) {
        val (isLive, _) = data
        if (isLive.not()) {
            reset()
        }
    }

    private val filterObservable get() = requireViewModel().filterObservable

    private fun onFavoriteAdded(isLiked:Boolean){
        if (isLiked) context?.showToast(getString(R.string.like))
    }

    /**
     * Being logged in means that the data store holds a token.
     */
    private fun isAppLoggedIn() = requireViewModel().dataStore.hasToken()

    private fun showProgress() = startProgress()

    private fun hideProgress() = stopProgress()

    /** Shows [data] as the list's listings. */
    suspend fun submitData(data: PagingData<ListOfListingsUiModel>) = adapter.submitData(data)
}
