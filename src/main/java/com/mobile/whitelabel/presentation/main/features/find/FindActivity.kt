/*
 * Lets the user find a place to search: typed text, the device's location, or a saved search.
 * Typed text goes through a throttle to the view model, and the view model's LiveData fields drive
 * what is shown. Saved searches come from `findsList`, and tapping one, here or in
 * `FindMoreActivity`, goes through `FindCallback`. The location helper is created in `onViewReady`
 * and cleared in `onDestroy`. The toolbar buttons are shown only while the data store holds a
 * token.
 */
package com.mobile.whitelabel.presentation.main.features.find

import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.gone
import com.mobile.whitelabel.base.extension.hideKeyboard
import com.mobile.whitelabel.base.extension.showKeyboard
import com.mobile.whitelabel.base.extension.textChanges
import com.mobile.whitelabel.base.extension.visible
import com.mobile.whitelabel.databinding.ActivityFindBinding
import com.mobile.whitelabel.utils.common.filtering.throttleLatest

import datastore.AppDataStore
import app.find.FindCallback
import app.find.FindViewModel
import com.mobile.whitelabel.models.jsonapi.SavedSearch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.find.location.LocationPermissionListener
import savedsearch.SavedSearchAdapter
import savedsearch.setOnClick
import savedsearch.setOnRemoveClick
import androidx.lifecycle.map
import search.ui.SearchAdapter

class FindActivity : BaseActivity<ActivityFindBinding, FindViewModel>(FindViewModel::class) {

    companion object {
        const val INITIAL_STATE = 0
    }

    private var locationHelper: LocationPermissionListener? = null
    var lastLocation: Location? = null
    private var coordinates: String? = null

    val nearbyAdapter = SearchAdapter()

    val resultsAdapter = SavedSearchAdapter()

    /** The full list of saved searches: the one tapped there is applied as one tapped here. */
    private val moreLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val id = result.data?.getStringExtra(FindMoreActivity.SEARCH_ID) ?: return@registerForActivityResult
        // The returned id is matched against the ids of the current `findsList` items. If no
        // result data, no id or no match comes back, nothing happens.
        requireViewModel().findsList.value?.esParams?.firstOrNull { (it as SavedSearch).id == id }?.let { FindCallback(this, 8).invoke(it) }
    }

    /**
     * The getter is compiled under the JVM name `isScreenResumed`. The flag is set in `onResume`
     * and cleared in `onStop`, so it stays true between `onPause` and `onStop`.
     */
    @get:JvmName("isScreenResumed")
    var isResumed = false


    override fun onViewReady(savedInstanceState: Bundle?) {
        locationHelper = LocationPermissionListener(applicationContext, this)
        // The helper is built first and then `setUp` is called on it, so `requestLocationUpdates`
        // below is called on an already set-up helper.
        locationHelper?.setUp(applicationContext)

        nearbyAdapter.setOnClick { agent ->
            requireViewModel().onAgentClick(agent)
        }

        // Tapping the nearby row asks the location helper for location updates.
        click(requireBinding().nearbyContent, 300L) {
            locationHelper?.requestLocationUpdates()
        }

        click(requireBinding().cancel, 300L) {
            // `cancel` toggles the saved-search panel open or closed.
            requireBinding().savedSearches.expandableSavedSearches.toggle(true)
        }

        requireBinding().savedSearches.apply {
            recyclerView.adapter = resultsAdapter
            // A saved search tapped is applied (FindCallback's saved-search branch) and the screen closes.
            resultsAdapter.setOnClick { search ->
                FindCallback(this@FindActivity, 8).invoke(search)
            }
            resultsAdapter.setOnRemoveClick { search ->
                requireViewModel().removeSearch(search)
            }
        }

        requireBinding().findResultList.adapter = nearbyAdapter

        // Each text emission passes through `throttleLatest(300L)` before reaching the search
        // call. Collection runs in `lifecycleScope`, so it is cancelled when the activity is
        // destroyed.
        requireBinding().search.textChanges()
            .throttleLatest(300L)
            .onEach {
                requireViewModel().callApiSearchFind(it.toString())
            }
            .launchIn(lifecycleScope)

        requireBinding().savedSearches.showAllButton.setOnClickListener {
            moreLauncher.launch(FindMoreActivity.newIntent(this))
        }

        setupObservers()

        // Any change in the panel's expansion hides the keyboard.
        requireBinding().savedSearches.expandableSavedSearches.setOnExpansionUpdateListener { _, _ ->
            hideKeyboard()
        }
    }

    override fun onDestroy() {
        // The helper is cleared and dropped before `super.onDestroy`, so this activity keeps no
        // reference to it afterwards.
        locationHelper?.setAllToNull()
        locationHelper = null
        super.onDestroy()
    }


    private fun setupObservers() {
        // Each result list undoes the loading state: the nearby row is enabled at full opacity,
        // the loader is hidden, and the list is shown, then scrolled back to position 0.
        requireViewModel().findAgent.observe(this) { findAgentModel ->
            requireBinding().nearbyContent.isEnabled = true
            requireBinding().nearbyContent.alpha = 1f
            requireBinding().findLoader.root.gone()
            requireBinding().conditions.visible()
            requireBinding().findResultList.visible()

            nearbyAdapter.submitList(findAgentModel)
            requireBinding().findResultList.smoothScrollToPosition(INITIAL_STATE)
        }

        // With no saved searches the moving list part is hidden. Otherwise the items are copied
        // into a `MutableList<Any>` for `reloadList`, and the panel's click listener is set again
        // on every emission.
        requireViewModel().findsList.observe(this) { model ->
            if (model.esParams.isNullOrEmpty() || model.esParams.isEmpty()) {
                requireBinding().savedSearches.movingListPart.gone()
            } else {
                requireBinding().savedSearches.movingListPart.visible()

                // Opening the panel clears the search text and hides the conditions and results,
                // so only the saved searches remain visible.
                requireBinding().savedSearches.expandableSavedSearches.setOnClickListener {
                    requireBinding().savedSearches.expandableSavedSearches.expand(true)
                    requireBinding().search.setText("", TextView.BufferType.EDITABLE)
                    requireBinding().conditions.gone()
                    requireBinding().findResultList.gone()
                }

                val items: MutableList<Any> = mutableListOf()
                model.esParams.forEach { items.add(it) }
                resultsAdapter.reloadList(items)
            }
        }

        // The answer to the typed text: its places, or "No result" when it has none.
        requireViewModel().findResult.observe(this) { FindCallback(this, 4).invoke(it) }

        // A place picked from the results (its row position) becomes the search area, and the
        // screen closes with RESULT_OK.
        requireViewModel().selectedPlace.observe(this) { position ->
            FindCallback(this, 0).invoke(position ?: return@observe)
        }

        requireViewModel().navToBack.observe(this) { isBack ->
            if (isBack) {
                finishAfterTransition()
            }
        }

        (requireViewModel().dataStore as AppDataStore).tokenFlow.map { !it.isNullOrEmpty() }.observe(this) {
            requireBinding().apply {
                val refresh = buttons.root
                val isLog = if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                refresh.visibility = isLog
            }
        }
    }

    /**
     * Called with a new location: it shows the nearby row, keeps the location, and opens the
     * keyboard on the search field.
     */
    fun updateLocation(location: Location) {
        requireBinding().nearbyContent.visibility = View.VISIBLE
        lastLocation = location
        requireBinding().search.showKeyboard()
        // Longitude comes first, so longitude 13.4 and latitude 52.5 give "13.4,52.5".
        coordinates = "${location.longitude},${location.latitude}"
    }

    override fun onPause() {
        super.onPause()
        // Hiding the keyboard on pause keeps it from staying open over other screens.
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onStop() {
        super.onStop()
        isResumed = false
    }
}
