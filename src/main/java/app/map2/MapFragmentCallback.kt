/*
 * Runs one of many map-screen handlers, picked by the integer id, so that a single function type
 * can stand in for every lambda the map fragment needs. Id 0 takes the MapView and turns off its
 * logo, scale bar, attribution and several controller layers. It then attaches the view and
 * subscribes the view model's LiveData streams, and each observer builds a new instance whose id
 * selects the branch that handles that stream. Most branches read or change the fragment's shared
 * state: adapterDelegate.items keyed by listing id, favorites, failedIndices, loadingItems,
 * handler and the saved-search button tag. Result branches go on only when contentIfNotHandled is
 * true, and they pass errors to handleErrors with a retry object.
 */
package app.map2

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import app.payments.callbacks.FunctionObserver
import app.search.map.SearchMapController
import app.view.AttributionPluginImpl
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMoveListener
import com.mobile.whitelabel.base.config.Config
import com.mobile.whitelabel.base.extension.inAppReviewInit
import com.mobile.whitelabel.database.entity.Favorite
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.SavedSearchesStates
import com.mobile.whitelabel.models.FilterValues
import com.mobile.whitelabel.models.RateUsData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.details.ListingItem
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.jsonapi.SavedSearch
import com.mobile.whitelabel.models.mapbox.GeoCodingResponse
import com.mobile.whitelabel.models.mapbox.MarkerItemHorizontal
import com.mobile.whitelabel.models.mapbox.SaveSearchData
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import com.mobile.whitelabel.utils.getJsonDataFromAsset
import com.tenantcloud.tenant.R
import flows.MapViewFlowCollector
import androidx.lifecycle.map
import logo.LogoPluginImpl
import logosettings.LogoSettings
import mapcontrols.mapControllerOf
import recycler.RecyclerUtils
import segments.ScaleBarPluginImpl
import segments.ScaleBarView
import com.mapbox.maps.extension.style.sources.getSource

// Single callback class for the map fragment; callbackId selects which handler runs.
class MapFragmentCallback(
    val fragment: MapFragment,
    val callbackId: Int
) : (Any?) -> Any? {
    /**
     * Most ids return Unit; ids 1, 16 and 25 return the string for a resource id. Any id not
     * matched, negatives included, falls to the else branch and treats p1 as a Handler. Every
     * branch casts p1 without checking it, so a value of the wrong type for an id throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (callbackId) {
        0 -> {
            with(fragment) {
                // For id 0, p1 must be the MapView that is about to be configured and added to the
                // layout.
                val mapView = p1 as MapView
                // Hide logo and scale bar, adjust gesture and attribution settings.
                mapView.run {
                    // initializeMapListeners runs only inside the style-loaded callback, so it
                    // waits until Config.getMapboxStyle() has finished loading.
                    getMapboxMap().loadStyle(Config.getMapboxStyle()) {
                        initializeMapListeners()
                    }
                    (getPlugin<LogoPluginImpl>("MAPBOX_LOGO_PLUGIN_ID")!!).run {
                        // Replaces the settings with a copy that has enabled false and keeps
                        // position and margins, then calls update() to apply it and hides the logo
                        // view. An already disabled logo is left alone.
                        if (settings.enabled) {
                            settings = LogoSettings(
                                false,
                                settings.position,
                                settings.marginLeft,
                                settings.marginTop,
                                settings.marginRight,
                                settings.marginBottom
                            )
                            update()
                            logoView.setLogoEnabled(false)
                        }
                    }
                    (getPlugin<ScaleBarPluginImpl>("MAPBOX_SCALEBAR_PLUGIN_ID")!!).apply {
                        if (settings.enabled) {
                            // Any pending work held in cancelable is cancelled before the settings
                            // are switched off and the bar view is disabled.
                            cancelable?.cancel()
                            settings = settings.copy(enabled = false)
                            (scaleBar as ScaleBarView).setEnable(false)
                        }
                    }
                    (mapControllerOf(this) as SearchMapController).apply {
                        // Each of the four controller blocks reads layerSettings, changes one flag
                        // through toBuilder, and writes the result back only when that layer is
                        // still on.
                        with(layerSettings) {
                            if (clusterLayerEnabled) {
                                layerSettings = toBuilder().setClusterLayerEnabled(false).build()
                            }
                        }
                    }
                    (mapControllerOf(this) as SearchMapController).apply {
                        with(layerSettings) {
                            // This check is inverted compared with the other three: it acts when
                            // labels are not yet hidden and sets them invisible.
                            if (!labelsHidden) {
                                layerSettings = toBuilder().setLabelsVisible(false).build()
                            }
                        }
                    }
                    (mapControllerOf(this) as SearchMapController).apply {
                        with(layerSettings) {
                            if (heatmapEnabled) {
                                layerSettings = toBuilder().setHeatmapVisible(false).build()
                            }
                        }
                    }
                    (mapControllerOf(this) as SearchMapController).apply {
                        with(layerSettings) {
                            if (markerLayerEnabled) {
                                layerSettings = toBuilder().setMarkerLayerEnabled(false).build()
                            }
                        }
                    }
                    (getPlugin<AttributionPluginImpl>("MAPBOX_ATTRIBUTION_PLUGIN_ID")!!).apply {
                        // Attribution is disabled and its bottom margin is set to 1000, and then
                        // update() applies the rebuilt settings.
                        settings = settings.toBuilder().apply {
                            enabled = false
                            marginBottom = 1000.0f
                        }.build()
                        update()
                    }
                }
                // The configured MapView fills the container in both dimensions.
                requireBinding().mapContainer.addView(
                    mapView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                mapView.getMapboxMap().run {
                    // Moves go to a MapMoveListener bound to the fragment, and the fragment itself
                    // receives map clicks, so it must implement the click listener interface.
                    addOnMoveListener(MapMoveListener(fragment))
                    addOnMapClickListener(fragment)
                }
                // A MapViewFlowCollector built with 10, the fragment and this map view runs inside
                // collectFlowSafely.
                collectFlowSafely { MapViewFlowCollector(10, fragment, mapView, null).invoke() }
                with(requireViewModel()) {
                    // Each observer wraps a fresh callback whose id is the branch that handles
                    // that stream, so renumbering a branch below means changing the id here as
                    // well.
                    dataStore.cityNameFlow.observe(
                        viewLifecycleOwner,
                        FunctionObserver<Any?> { MapFragmentCallback(fragment, 2).invoke(it) }
                    )
                    // The token is mapped to a Boolean that is true only for a non-null, non-empty
                    // token, and branch 5 resets the saved-search state when it is false.
                    dataStore.tokenFlow.map { !it.isNullOrEmpty() }.observe(
                        viewLifecycleOwner,
                        FunctionObserver<Any?> { MapFragmentCallback(fragment, 5).invoke(it) }
                    )
                    // Branch 6 posts false back to this same LiveData after acting on true, so the
                    // echoed false passes through without effect.
                    filterObservable.filterReset.observe(
                        viewLifecycleOwner,
                        FunctionObserver<Any?> { MapFragmentCallback(fragment, 6).invoke(it) }
                    )
                    // Any emission of the favorites list goes to branch 7, which may call
                    // loadFavorites; that result then arrives through favoriteListResult in branch
                    // 8.
                    favoriteHelper.observeFavorites()
                        .observe(viewLifecycleOwner, FunctionObserver<Any?> { MapFragmentCallback(fragment, 7).invoke(it) })
                    favoriteHelper.favoriteListResult
                        .observe(viewLifecycleOwner, FunctionObserver<Any?> { MapFragmentCallback(fragment, 8).invoke(it) })
                    // geocodingResult, listingsByIdsResult and savedSearchResult are bound to
                    // viewLifecycleOwner like the others. These observers are therefore
                    // removed when the view is destroyed.
                    geocodingResult.observe(viewLifecycleOwner, FunctionObserver<Any?> { MapFragmentCallback(fragment, 9).invoke(it) })
                    // Listing results go to branch 10, which delays them while the fragment is not
                    // resumed.
                    listingsMapResult.observe(
                        viewLifecycleOwner,
                        FunctionObserver<Any?> { MapFragmentCallback(fragment, 10).invoke(it) }
                    )
                    // Detailed listing data for ids already in the adapter is merged in by branch
                    // 11.
                    listingsByIdsResult.observe(
                        viewLifecycleOwner,
                        FunctionObserver<Any?> { MapFragmentCallback(fragment, 11).invoke(it) }
                    )
                    // Add and remove results go to branches 12 and 13; both carry the listing id
                    // as the Pair's second value.
                    favoriteHelper.addFavoriteResult.observe(
                        viewLifecycleOwner,
                        FunctionObserver<Any?> { MapFragmentCallback(fragment, 12).invoke(it) }
                    )
                    favoriteHelper.removeFavoriteResult.observe(
                        viewLifecycleOwner,
                        FunctionObserver<Any?> { MapFragmentCallback(fragment, 13).invoke(it) }
                    )
                    // Branch 3 handles saved-search results and branch 4 handles empty responses;
                    // both post to savedSearchDataObservable.loading on success.
                    savedSearchResult.observe(viewLifecycleOwner, FunctionObserver<Any?> { MapFragmentCallback(fragment, 3).invoke(it) })
                    emptyResponseResult.observe(
                        viewLifecycleOwner,
                        FunctionObserver<Any?> { MapFragmentCallback(fragment, 4).invoke(it) }
                    )
                }
                // The camera is fitted once, after every observer has been registered.
                fitCameraToBounds()
            }
            Unit
        }

        // p1 is a string resource id; the resolved text is the return value.
        1 -> fragment.getString(p1 as Int)

        2 -> {
            // The city-name stream emits a Pair. Only when the second value is exactly Boolean
            // true does the list snap to its first item and the camera refit; false, null or any
            // other value does nothing.
            val pair = p1 as Pair<*, *>
            if (pair.second == true) {
                with(fragment) {
                    with(requireBinding().recyclerView) {
                        RecyclerUtils.snapToStart(this)
                    }
                    fitCameraToBounds()
                }
            }
            Unit
        }

        3 -> {
            val response = p1 as Res<*>
            // Later deliveries of an already handled Res are ignored here.
            if (response.contentIfNotHandled) {
                with(fragment) {
                    when (response) {
                        is Res.SUCCESS<*> -> {
                            // Posts the ACTIVE state with the saved search's id, which branch 15
                            // stores as the button tag when it receives this data.
                            requireViewModel().savedSearchDataObservable.saveSearchData.postValue(
                                SaveSearchData(
                                    SavedSearchesStates.ACTIVE,
                                    (response.data as SavedSearch).id
                                )
                            )
                            val data = response.data as SavedSearch
                            // Filters are rendered to text with localized labels; a null filters
                            // object leaves this null.
                            val filters = data.filters?.toString(
                                FilterValues(
                                    singleBadText = getString(R.string.single_bed_text),
                                    pluralBadText = getString(R.string.plural_bed_text),
                                    singleBathText = getString(R.string.single_bath_text),
                                    pluralBathText = getString(R.string.plural_bath_text),
                                    singleYearText = getString(R.string.single_year_text),
                                    pluralYearText = getString(R.string.plural_year_text),
                                    sqftText = getString(R.string.sqft_text),
                                    studioText = getString(R.string.studio),
                                    acceptingApplicationsText = getString(R.string.accepts_online_applications),
                                    smallDogsText = getString(R.string.small_dogs_allowed),
                                    largeDogsText = getString(R.string.large_dogs_allowed),
                                    catsAllowedText = getString(R.string.cats_allowed),
                                    noMinText = getString(R.string.no_min),
                                    noMaxText = getString(R.string.no_max)
                                )
                            )
                            val searchViewModel = requireViewModel()
                            // Bounds are joined with the default ", " separator, for example [1.0,
                            // 2.0] gives "1.0, 2.0"; missing bounds stay null.
                            val boundsTag = data.filters?.bounds?.joinToString()
                            val nameTag = data.name
                            // A missing device token is reported as the literal "undefined".
                            val token = searchViewModel.dataStore.deviceToken ?: "undefined"
                            // Null, empty or blank filter text all become "No filters".
                            val filtersTag =
                                filters?.let { if (it.isNotBlank()) it else "No filters" } ?: "No filters"
                            // Logs five keys. Missing bounds or name are sent as "undefined", and
                            // source is always "map" for this path.
                            searchViewModel.analytics.logEvent(
                                AnalyticsEventNames.TENANT_SAVE_SEARCH,
                                buildMap {
                                    put("customLocation", boundsTag ?: "undefined")
                                    put("searchString", nameTag ?: "undefined")
                                    put("source", "map")
                                    put("filters", filtersTag)
                                    put("fcmToken", token)
                                }
                            )
                            // Loading is posted only after success; the error path below relies on
                            // handleErrors and its retry with id 3.
                            requireViewModel().savedSearchDataObservable.loading.postValue(Unit)
                        }

                        is Res.ERROR<*> -> {
                            handleErrors(response.error, false, MapErrorRetry(fragment, response, 3))
                        }

                        else -> Unit
                    }
                }
            }
            Unit
        }

        4 -> {
            val res = p1 as Res<*>
            with(fragment) {
                if (res.contentIfNotHandled) {
                    when (res) {
                        is Res.SUCCESS<*> -> {
                            // A successful empty response resets the saved-search state and posts
                            // loading; on error the retry object uses id 0.
                            resetSaveSearchState()
                            requireViewModel().savedSearchDataObservable.loading.postValue(Unit)
                        }

                        is Res.ERROR<*> -> handleErrors(res.error, false, MapErrorRetry(fragment, res, 0))
                        else -> Unit
                    }
                }
            }
            Unit
        }

        5 -> {
            with(fragment) {
                // A false value means the token is null or empty, and the saved-search state is
                // reset; true does nothing.
                if (!(p1 as Boolean)) resetSaveSearchState()
            }
            Unit
        }

        6 -> {
            with(fragment) {
                // Only a true reset is acted on; the false posted below reaches this branch again
                // and is skipped.
                if (p1 as Boolean) {
                    with(fragment) {
                        fitCameraToBounds()
                        requireBinding().chipsHolder.removeAllViews()
                        // postValue delivers asynchronously on the main thread, so this false
                        // arrives after the current handling finishes.
                        requireViewModel().filterObservable.filterReset.postValue(false)
                    }
                    val context = requireContext()
                    // The chips are rebuilt from the quick_filters.json asset after the holder is
                    // emptied, so old chips do not pile up.
                    addQuickFilters(getJsonDataFromAsset(context, "quick_filters.json"))
                    with(requireBinding().recyclerView) {
                        RecyclerUtils.snapToStart(this)
                    }
                    // The search is repeated last, after the camera, chips and list have been
                    // reset.
                    requireViewModel().repeatSearch()
                }
            }
            Unit
        }

        7 -> {
            with(fragment) {
                // The list itself is not read. An emission only triggers a reload, and only while
                // no listing is marked as failed.
                p1 as List<Favorite>?
                if (failedIndices.isEmpty()) {
                    requireViewModel().favoriteHelper.loadFavorites()
                }
            }
            Unit
        }

        8 -> {
            val res = p1 as Res<*>
            if (res.contentIfNotHandled) {
                with(fragment) {
                    if (failedIndices.isEmpty()) {
                        // On error, handleErrors gets a callback with id 17, and that branch
                        // clears failedIndices. The whole result is skipped while any failure is
                        // recorded.
                        when (res) {
                            is Res.SUCCESS<*> -> {
                                (res.data as Iterable<ListingItem>)
                                    .map {
                                        // favorites is replaced with pairs of listing id and
                                        // favorite id, built from the returned listing items.
                                        Favorite(it.listingId, it.favoriteId)
                                    }.also {
                                        favorites = ArrayList(it)
                                    }
                                // If the map view, map or style is null, only favorites is
                                // updated, and the adapter and markers keep their old state.
                                mapView?.getMapboxMap()?.getStyle()?.let { style ->
                                    style.getSource("price-marker-source-") ?: return@let
                                    // Keeps the markers whose point lies inside the visible
                                    // bounds. The bounds are computed again for each marker, and
                                    // every marker is dropped if mapView is null.
                                    val visibleMarkers = markerItems.filter { marker ->
                                        mapView?.let { with(MapFragment) { it.computeVisibleBounds() } }?.contains(
                                            Point.fromLngLat(
                                                marker.geometry.longitude(),
                                                marker.geometry.latitude()
                                            ),
                                            true
                                        ) == true
                                    }
                                    // Goes through the adapter map's values and looks each listing
                                    // up again by its listingId.
                                    val currentAdapterItems = adapterDelegate.items
                                    currentAdapterItems.values.forEach { item ->
                                        adapterDelegate.items[item.listingId]?.let { current ->
                                            val favourite = favorites.find {
                                                it.listingId == item.listingId
                                            }
                                            // An item is skipped only when it failed and is not
                                            // loading. For example, a listing in failedIndices but
                                            // not in loadingItems keeps its state; if it is in
                                            // both, it is updated and then its failure is cleared
                                            // below.
                                            if (!(failedIndices.contains(item.listingId) &&
                                                        !loadingItems.contains(item.listingId))
                                            ) {
                                                updateFavoriteState(current, favourite, false)
                                            }
                                            // Being in loadingItems clears a recorded failure for
                                            // that listing, whether or not the update above ran.
                                            if (loadingItems.contains(item.listingId)) {
                                                failedIndices.remove(item.listingId)
                                            }
                                        }
                                    }
                                    // Markers are redrawn from a copy of the visible list, with
                                    // the current selectedMarker.
                                    updatePriceMarkers(style, ArrayList(visibleMarkers), false, selectedMarker)
                                }
                            }

                            is Res.ERROR<*> -> handleErrors(res.error, false) { MapFragmentCallback(fragment, 17).invoke(it) }
                            else -> Unit
                        }
                    }
                }
            }
            Unit
        }

        9 -> {
            val res = p1 as Res<*>
            // Only successes are handled here; geocoding errors are ignored.
            if (res.contentIfNotHandled && res is Res.SUCCESS<*>) {
                with(fragment) {
                    requireViewModel().dataStore.saveCityName(
                        (res.data as GeoCodingResponse).features.let {
                            // An empty feature list saves the custom_location string as the city
                            // name.
                            if (it.isNotEmpty()) {
                                val placeName = it[0].placeName
                                // PlaceNameFallback with id 2 is only called when a name cannot be
                                // taken from the place name.
                                val defaultName = PlaceNameFallback(fragment, 2)
                                if (placeName != null) {
                                    // Keeps only the part of the place name before the first comma.
                                    val parts = placeName.substringBefore(",").split(",")
                                    // With a place name such as "Springfield, Illinois", parts is
                                    // ["Springfield"], and joinToString on a single element adds
                                    // no separator, so "Springfield" is saved.
                                    if (parts.isNotEmpty()) {
                                        parts.toMutableList().joinToString(", ")
                                    } else {
                                        defaultName()
                                    }
                                } else {
                                    defaultName()
                                }
                            } else getString(R.string.custom_location)
                        },
                        false
                    )
                }
            }
            Unit
        }

        10 -> {
            val res = p1 as Res<*>
            with(fragment) {
                if (res.contentIfNotHandled) {
                    // When the fragment is not resumed, the result is stored in pendingResult, and
                    // each new result replaces the earlier one.
                    if (isResumed) handleResult(res) else pendingResult = res
                }
            }
            Unit
        }

        11 -> {
            val res = p1 as Res<*>
            with(fragment) {
                if (res.contentIfNotHandled) {
                    when (res) {
                        is Res.SUCCESS<*> -> {
                            (res.data as Collection<MarkerItemHorizontal>).let { items ->
                                if (items.isNotEmpty()) {
                                    adapterDelegate.apply {
                                        // currentItems is the adapter's own map, so the item
                                        // fields set below change the adapter's data in place.
                                        val currentItems = adapterDelegate.items
                                        items.forEach { detailedItem ->
                                            currentItems[detailedItem.listingId]?.let { item ->
                                                val index = currentItems.values.toList().indexOf(item)
                                                val favourite = favorites.find {
                                                    it.listingId == detailedItem.listingId
                                                }
                                                // The item is marked loaded, and every detail field
                                                // is copied from the matching detailed item.
                                                item.isLoaded = true
                                                item.ribbonText = detailedItem.ribbonText
                                                item.ribbonColor = detailedItem.ribbonColor
                                                item.maxPrice = detailedItem.maxPrice
                                                item.minPrice = detailedItem.minPrice
                                                item.minBathrooms = detailedItem.minBathrooms
                                                item.maxBathrooms = detailedItem.maxBathrooms
                                                item.minBedrooms = detailedItem.minBedrooms
                                                item.maxBedrooms = detailedItem.maxBedrooms
                                                item.minSquareFeet = detailedItem.minSquareFeet
                                                item.maxSquareFeet = detailedItem.maxSquareFeet
                                                item.addressOne = detailedItem.addressOne
                                                item.city = detailedItem.city
                                                item.state = detailedItem.state
                                                item.zip = detailedItem.zip
                                                item.country = detailedItem.country
                                                item.mediaItems = detailedItem.mediaItems
                                                // Favorite state comes from the local favorites
                                                // list, not from the detailed response.
                                                item.isFavorite = favourite != null
                                                item.favoriteId = favourite?.id
                                                // Each changed row is notified on its own, and then
                                                // swapData receives the same map.
                                                notifyItemChanged(index)
                                            }
                                        }
                                        swapData(currentItems)
                                    }
                                }
                            }
                        }

                        is Res.ERROR<*> -> handleErrors(res.error, false, MapErrorRetry(fragment, res, 1))
                        else -> Unit
                    }
                }
            }
            Unit
        }

        12 -> {
            with(fragment) {
                // The Int in the Pair is added to loadingItems before the result is checked, so
                // failed attempts are recorded as loading too.
                val pair = p1 as Pair<Res<Favorite>, Int>
                if (pair.first.contentIfNotHandled) {
                    loadingItems.add(pair.second)
                    val res = pair.first
                    when (res) {
                        is Res.SUCCESS<Favorite> -> {
                            val currentItems = adapterDelegate.items
                            // A favorite for a listing that is not in the adapter changes nothing.
                            currentItems[res.data.listingId]?.let {
                                updateFavoriteState(it, res.data, true)
                                failedIndices.remove(it.listingId)
                            }
                        }

                        is Res.ERROR<Favorite> -> {
                            // The retry carries the pair and id 0 for adding; removal below uses
                            // id 1.
                            handleErrors(res.error, false, FavoriteErrorRetry(fragment, pair, res, 0))
                        }

                        else -> Unit
                    }
                }
            }
            Unit
        }

        13 -> {
            with(fragment) {
                // A successful removal carries the listing id as nullable data; null or an unknown
                // id finds no item.
                val pair = p1 as Pair<Res<Int?>, Int>
                if (pair.first.contentIfNotHandled) {
                    loadingItems.add(pair.second)
                    val res = pair.first
                    when (res) {
                        is Res.SUCCESS<Int?> -> {
                            val currentItems = adapterDelegate.items
                            currentItems[res.data]?.let {
                                updateFavoriteState(it, null, true)
                                failedIndices.remove(it.listingId)
                            }
                        }

                        is Res.ERROR<Int?> -> {
                            handleErrors(res.error, false, FavoriteErrorRetry(fragment, pair, res, 1))
                        }

                        else -> Unit
                    }
                }
            }
            Unit
        }

        14 -> {
            with(fragment) {
                // p1 is a list of tags, and the state is reset only when it holds the button's
                // current tag; a null list counts as no match.
                if ((p1 as List<String>?)?.contains(requireBinding().savedSearch.savedSearchButton.tag) == true) {
                    resetSaveSearchState()
                }
            }
            Unit
        }

        15 -> {
            with(fragment) {
                (p1 as SaveSearchData).let {
                    val savedSearch = (requireBinding().savedSearch).apply {
                        // INACTIVE and ACTIVE set the button's text and icon and hide the progress
                        // indicator. LOADING only swaps visibility and keeps the last text.
                        when (it.state) {
                            SavedSearchesStates.INACTIVE -> {
                                savedSearchButton.text =
                                    getString(R.string.label_save_search)
                                savedSearchButton.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_bell_14, 0, 0, 0
                                )
                                progress.visibility = View.INVISIBLE
                                savedSearchButton.visibility = View.VISIBLE
                            }

                            SavedSearchesStates.ACTIVE -> {
                                savedSearchButton.text =
                                    getString(
                                        R.string.label_search_saved
                                    )
                                savedSearchButton.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_bell_14_primary,
                                    0,
                                    0,
                                    0
                                )
                                progress.visibility = View.INVISIBLE
                                savedSearchButton.visibility = View.VISIBLE
                            }

                            SavedSearchesStates.LOADING -> {
                                progress.visibility =
                                    View.VISIBLE
                                savedSearchButton.visibility = View.INVISIBLE
                            }
                        }
                    }
                    // The tag is set for every state, and branch 14 compares it with incoming tag
                    // lists.
                    savedSearch.savedSearchButton.tag = it.tagId
                }
            }
            Unit
        }

        // Returns the string for the resource id given as p1.
        16 -> fragment.getString(p1 as Int)

        17 -> {
            with(fragment) {
                p1 as ErrorResponse

                // Clearing every recorded failure lets branches 7 and 8 reload and apply favorites
                // again; the error content is not used.
                failedIndices.clear()
            }
            Unit
        }

        18 -> {
            // Stores the Handler on the fragment, replacing any earlier one.
            fragment.handler = p1 as Handler
            Unit
        }

        19 -> {
            val mapView = p1 as MapView
            // Saves the bounds currently visible on the map into the data store.
            fragment.requireViewModel().dataStore.saveBoundBox(with(MapFragment) { mapView.computeVisibleBounds() })
            Unit
        }

        20 -> {
            fragment.run {
                val mapView = p1 as MapView
                mapView.run {
                    val longitude = getMapboxMap().cameraState.center.longitude()
                    val latitude = getMapboxMap().cameraState.center.latitude()
                    // Zoom 8.0 or lower geocodes by "region", and above it by "place,locality";
                    // for example 8.0 gives region and 8.5 gives place,locality.
                    val newFilter = if (getMapboxMap().cameraState.zoom <= 8.0) {
                        "region"
                    } else {
                        "place,locality"
                    }
                    val bounds = lastBounds
                    // selectedFilter changes only when lastBounds exists and either the centre has
                    // left those bounds or the filter type differs. With no lastBounds it is left
                    // unchanged.
                    if (bounds != null && (!bounds.contains(
                            Point.fromLngLat(
                                longitude,
                                latitude
                            ),
                            false
                        ) || selectedFilter != newFilter)
                    ) {
                        selectedFilter = newFilter
                    }
                    // Geocoding always runs, with a query such as "-97.74,30.27"; its result comes
                    // back to branch 9.
                    requireViewModel().geocodeLocality("$longitude,$latitude", newFilter)
                    resetSaveSearchState()
                    // onCameraChanged runs last, after the geocode request and the saved-search
                    // reset.
                    onCameraChanged(mapView)
                }
            }
            Unit
        }

        21 -> {
            fragment.handler = p1 as Handler
            Unit
        }

        22 -> {
            with(fragment) {
                (p1 as RateUsData).let { rateData ->
                    requireActivity().inAppReviewInit(
                        reload = {
                            rateData.needToShowGooglePlay = false
                            requireViewModel().dataStore.saveRateUsData(rateData)
                        },
                        errorProcessing = { MapFragmentCallback(fragment, 24).invoke(it) }
                    )
                }
            }
            Unit
        }

        23 -> {
            // Saves the given RateUsData to the data store.
            fragment.requireViewModel().dataStore.saveRateUsData(p1 as RateUsData)
            Unit
        }

        24 -> {
            // Shows the dialog tagged "inAppReview" with null for both of the other arguments.
            fragment.showDialog(
                null,
                null,
                "inAppReview"
            )
            Unit
        }

        25 -> fragment.getString(p1 as Int)

        26 -> {
            fragment.handler = p1 as Handler
            Unit
        }

        else -> {
            // Every unmatched id stores p1 as the fragment's Handler, the same as ids 18, 21 and
            // 26.
            fragment.handler = p1 as Handler
            Unit
        }
    }
}
