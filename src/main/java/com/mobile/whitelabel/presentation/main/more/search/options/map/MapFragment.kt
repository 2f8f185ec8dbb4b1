/*
 * Shows search listings on a Mapbox map, with a horizontal strip of listing cards and a row of
 * quick-filter chips. When the camera moves, the visible bounds are saved. If the new view lies
 * inside lastBounds and the result is not large, the markers are redrawn locally; otherwise the
 * view model searches again. Markers are grouped by geohash prefix into one price marker per cell,
 * or replaced by a cluster layer when more than 100 spread-out markers are visible. That grouping
 * fills uniqueMarkers and geohashListingIds, which later selection and clearing redraws reuse.
 * Work that needs the map goes through runWhenMapReady.
 */
package com.mobile.whitelabel.presentation.main.more.search.options.map

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.TranslateAnimation
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import app.rent.selection.CallbackDispatcher
import app.transaction.ChipCallbackFunction
import chips.inflateFilterChip
import chips.setFilterChipText
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.delegateadapter.map.CompositeMapHorizontalDelegateAdapter
import com.mobile.whitelabel.base.extension.SwitchedAction
import com.mobile.whitelabel.base.extension.attachSnapHelper
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.database.entity.Favorite
import com.mobile.whitelabel.databinding.FragmentSearchMapBinding
import com.mobile.whitelabel.enums.SavedSearchesStates
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.filter.RawFilter
import com.mobile.whitelabel.models.mapbox.MarkerItem
import com.mobile.whitelabel.models.mapbox.MarkerItemHorizontal
import com.mobile.whitelabel.models.mapbox.SaveSearchData
import com.mobile.whitelabel.models.mapbox.cluster.PropertiesCluster
import com.mobile.whitelabel.utils.getJsonDataFromAsset
import com.tenantcloud.tenant.R
import app.task.UiUtils.formatBedRange
import app.task.UiUtils.formatPriceRange
import ui.filter.FilterOptionsAdapter
import fragmenthelpers.MapFragmentHelper
import details.DetailsEventHandler
import app.internal.MultiHandler
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import app.listing.map.ListingHolderDelegateAdapter
import app.listing.map.ListingHolderInflater
import app.listing.map.ListingMapDelegateAdapter
import app.map.cluster.MapClusterUtils
import app.search.map.MapFragmentItem
import maplisteners.MapFragmentListener
import app.tenant.callbacks.ActionCallback
import app.payments.callbacks.FunctionObserver
import app.charset.LazyProvider
import app.map2.FilterChipClick
import app.map2.MapFragmentCallback
import app.map2.MapResultCallback
import app.map2.MapViewModel
import app.map2.SearchMapAction
import slideanimation.bindSlideAnimation
import app.feature.PolymorphicWrapper

class MapFragment : BaseFragment<FragmentSearchMapBinding, MapViewModel>(MapViewModel::class), MapFragmentItem, MapFragmentListener {
    /**
     * Assigned in onViewReady, so any method here that touches it fails if called earlier. Its
     * items map is keyed by listing id, and a row's position is its place among the map's values.
     */
    override lateinit var adapterDelegate: CompositeMapHorizontalDelegateAdapter<MarkerItemHorizontal>
    /**
     * While null, runWhenMapReady hands work to the view model instead of running it at once.
     */
    var mapView: MapView? = null
    /**
     * onCameraChanged redraws locally only while the visible area stays inside these bounds; while
     * null, every camera change repeats the search.
     */
    var lastBounds: CoordinateBounds? = null
    override var selectedMarker: MarkerItemHorizontal? = null
    var selectedFilter: String? = null
    /**
     * Consumed once in onResume and then cleared, so a later resume does not handle it again.
     */
    var pendingResult: Res<*>? = null
    /**
     * Every marker of the current result; onCameraChanged filters it to the visible ones and
     * clusters all of it when needed.
     */
    var markerItems = ArrayList<MarkerItem>()
    /**
     * One marker per geohash cell, rebuilt by updatePriceMarkers and reused by the redraws in
     * refreshPriceMarkers and showSelectedMarker.
     */
    var uniqueMarkers  =  ArrayList<MarkerItem>()
    /**
     * Geohash prefix mapped to the listing ids in that cell, in the sorted order of
     * updatePriceMarkers.
     */
    var geohashListingIds = LinkedHashMap<String, ArrayList<Int>>()
    /**
     * Cells whose marker has been selected; showSelectedMarker adds a cell only after drawing its
     * highlight, and the set ignores repeats.
     */
    val loadedGeohashes = HashSet<String>()
    /**
     * Only the listing ids of these favorites are passed on when marker features are built.
     */
    var favorites = ArrayList<Favorite>()
    val failedIndices = ArrayList<Int>()
    val loadingItems =  ArrayList<Int>()
    override var selectedIndex = -1
    /**
     * Main-looper handler handed to bindSlideAnimation in onCameraChanged.
     */
    var handler = Handler(Looper.getMainLooper())
    val fragmentHelper = MapFragmentHelper(this)

    /** Runs the save-search action at once when signed in, else after sign-in comes back OK. */
    val positionListener = DetailsEventHandler(this)

    /**
     * If the calling coroutine is cancelled during the delay, the map callback never runs.
     */
    suspend fun updateMapAfterDelay() {
        delay(500L)
        runWhenMapReady(MapFragmentCallback(this, 20))
    }

    override fun runWhenMapReady(function: (MapView) -> Any?) {
        val onMapReady = function
        val currentMapView = mapView
        // Reading mapView into a local allows the null check to smart-cast, since the property is
        // a mutable var.
        if (currentMapView != null) {
            onMapReady.invoke(currentMapView)
        } else {
            // The map view is not attached yet, so wait until the view model hands it over
            requireViewModel().requestMapView(ActionCallback(6, this, onMapReady))
        }
    }

    /**
     * listingId is a key of the adapter's items map, and the row position comes from that item's
     * place among the values. failedIndices.remove(listingId) removes the value listingId, not the
     * element at position listingId.
     */
    fun showItemError(listingId: Int, response: ErrorResponse) {
        // The dialog is shown before the row is refreshed.
        showDialog(response)
        adapterDelegate.notifyItemChanged(adapterDelegate.items.values.indexOf(adapterDelegate.items[listingId]))
        failedIndices.remove(listingId)
    }

    fun resetSaveSearchState() {
        // postValue delivers on the main thread later, and back-to-back posts may reach observers
        // of saveSearchData only as the last value.
        requireViewModel().savedSearchDataObservable.saveSearchData.postValue(SaveSearchData(SavedSearchesStates.INACTIVE))
    }

    /**
     * When updateFavoritesList is true, the local favorites list follows the change. The listing's
     * entry is removed when favorite is null; otherwise favorite is appended.
     */
    fun updateFavoriteState(horizontal: MarkerItemHorizontal, favorite: Favorite?, updateFavoritesList: Boolean) {
        // favoriteId becomes null when the listing is no longer a favorite.
        adapterDelegate.items[horizontal.listingId]?.isFavorite = favorite != null
        adapterDelegate.items[horizontal.listingId]?.favoriteId = favorite?.id
        if(updateFavoritesList){
            if(favorite == null){
                val favIndex = favorites.indexOfFirst{
                    it.listingId == horizontal.listingId
                }
                favorites.removeAt(favIndex)
            }else{
                favorites.add(favorite)
            }

        }
        // The row position is the item's place in the map's value order, found by equality with
        // horizontal.
        adapterDelegate.notifyItemChanged(adapterDelegate.items.values.toMutableList().indexOf(horizontal))
    }

    /**
     * Any Res that is neither SUCCESS nor ERROR is ignored.
     */
    fun handleResult(res: Res<*>) {
        if(res is Res.SUCCESS<*>){
            runWhenMapReady(MapResultCallback(res, this))
        }else if(res is Res.ERROR<*>){
            handleErrors(res.error) { MapResultCallback(this, res, 4).invoke(it) }
        }
    }

    fun fitCameraToBounds() {
        // The filter change is posted even when the camera is left where it is.
        requireViewModel().filterObservable.filterChanged.postValue(true)
        // The box saved by onCameraChanged, which is the last visible area.
        val bounds = requireViewModel().dataStore.getBoundBox()


        mapView?.getMapboxMap()?.let { map ->
            if(!bounds.contains(map.getBounds().bounds, true)){
                val points = listOf(bounds.northeast, bounds.southwest)
                // Camera zoom is restricted to the range 5 to 18.
                map.setBounds(
                    CameraBoundsOptions.Builder()
                    .minZoom(5.0)
                    .maxZoom(18.0)
                    .build())
                // The camera is fitted to the box's north-east and south-west corners, with zoom
                // at most 18; the search is repeated right after this request is made.
                map.cameraForCoordinates(points, CameraOptions.Builder().build(), null, 18.0, null, CallbackDispatcher(map, 20))
                requireViewModel().repeatSearch()
            }
        }
    }

    fun animateCameraTo(map: MapboxMap, point: Point, zoom: Double, f: () -> Any?) {
        // A pixel of (-1, -1) is treated as unusable, and the point itself becomes the camera
        // center.
        val pixelPosition = map.pixelForCoordinate(point)

        // The center is moved down by half the strip height. For example, with a 400 px strip and
        // the point at pixel (300, 800), the center becomes (300, 1000), leaving the point 200 px
        // above the screen center.
        val offsetHeightCenter = if (pixelPosition != ScreenCoordinate(-1.0, -1.0)) {
            val offsetScreenCoordinate = ScreenCoordinate(
                pixelPosition.x,
                pixelPosition.y + requireBinding().recyclerView.height/2
            )
            map.coordinateForPixel(offsetScreenCoordinate)
        } else point

        val options = CameraOptions.Builder()
            .zoom(zoom)
            .center(offsetHeightCenter)
            .build()
        // f runs only from the animation end callback, after the 500 ms ease.
        map.easeTo(options, MapAnimationOptions.mapAnimationOptions { duration(500L) }, object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                f()
            }
        })
    }

    /**
     * Chips are added in the order of the list, and filter names not matched below add no chip.
     */
    fun addQuickFilters(defaultQuickFilters: List<RawFilter>) {
        defaultQuickFilters.forEach { item ->
            when(item.filter) {
                "RENTAL_TYPE" -> {
                    // The values are added to the view model before the options adapter below
                    // reads defaultQuickFilters.
                    requireViewModel().addToDefaultQuickFilters(item.values, MapFragmentCallback(this, 25))
                    val chipQuickFilter = FilterOptionsAdapter()
                    chipQuickFilter.updateOptions(requireViewModel().defaultQuickFilters, ArrayList<Any>(requireViewModel().dataStore.getQuickFilters().rentalType))
                    val chip = inflateFilterChip(layoutInflater, requireBinding().chipsHolder)
                    chip.id = R.id.rental_type_quick_filter
                    // A mutable holder is shared with the click action so that action can read and
                    // replace the summary shown on the chip.
                    val summaryRef = Ref.ObjectRef<String>()
                    val summary = chipQuickFilter.getSelectedSummary()
                    summaryRef.element = summary
                    addQuickFilterChip(
                        summary,
                        getString(R.string.rental_type),
                        chip,
                        SwitchedAction(11, chipQuickFilter, this@MapFragment, summaryRef, chip)
                    )
                }
                "BEDS" -> {
                    val bedsRef = Ref.ObjectRef<String>()
                    // The formatter's result is cast to String, so the callback must return one.
                    bedsRef.element = formatBedRange(requireViewModel().dataStore.getQuickFilters().beds) { MapFragmentCallback(this, 1).invoke(it) as String }
                    val chip = inflateFilterChip(layoutInflater, requireBinding().chipsHolder)
                    chip.id = R.id.beds_quick_filter
                    addQuickFilterChip(
                        bedsRef.element,
                        getString(R.string.beds),
                        chip,
                        FilterChipClick(this@MapFragment, bedsRef, chip, 0)
                    )
                }
                "MORE" -> {
                    val chip = inflateFilterChip(layoutInflater, requireBinding().chipsHolder)
                    chip.id = R.id.more_quick_filter
                    // The text is empty when searchHasMoreResults returns an empty string;
                    // otherwise it is that value followed by the "more" string.
                    val moreText = if(requireViewModel().searchHasMoreResults().isEmpty()) "" else (requireViewModel().searchHasMoreResults() + getString(R.string.more))
                    // This chip is added and wired here directly, so its click runs
                    // SearchMapAction without the ChipCallbackFunction wrapper used by
                    // addQuickFilterChip.
                    requireBinding().chipsHolder.addView(chip)
                    setFilterChipText(moreText, getString(R.string.more), chip)
                    click(chip, 300L) { SearchMapAction(this, 1).invoke() }
                }
                "PRICE" -> {
                    val chip = inflateFilterChip(layoutInflater, requireBinding().chipsHolder)
                    chip.id = R.id.price_quick_filter
                    val priceRef = Ref.ObjectRef<String>()
                    // The no-min and no-max strings are passed for an open lower or upper end of
                    // the stored price range.
                    val priceText = formatPriceRange(requireViewModel().dataStore.getQuickFilters().price, getString(R.string.no_Min), getString(R.string.no_Max))
                    priceRef.element = priceText
                    addQuickFilterChip(
                        priceText,
                        getString(R.string.price),
                        chip,
                        FilterChipClick(this@MapFragment, priceRef, chip, 4)
                    )
                }
            }
        }
    }

    fun addQuickFilterChip(subtitle: String, title: String, chip: Chip, listener: () -> Any?) {
        // The chip is added to the holder before its text is set and its click handler is
        // attached.
        requireBinding().chipsHolder.addView(chip)
        setFilterChipText(subtitle, title, chip)
        click(chip, 300L) { ChipCallbackFunction(listener, chip, 2).invoke() }
    }

    fun onCameraChanged(map: MapView) {
        // The filter change and the visible bounds are saved on every call, before either branch,
        // so fitCameraToBounds later reads the last visible area.
        requireViewModel().filterObservable.filterChanged.postValue(true)
        requireViewModel().dataStore.saveBoundBox(map.computeVisibleBounds())
        // The local path needs lastBounds to be set, to contain the view, and a result that is not
        // large. Each computeVisibleBounds call rebuilds the bounds from the current camera.
        if (lastBounds?.contains(map.computeVisibleBounds(), false) == true && !requireViewModel().isLargeResult) {
            val visibleMarkers =
                markerItems.filterTo(ArrayList()) {
                    map.computeVisibleBounds().contains(
                        Point.fromLngLat(
                            it.geometry.longitude(),
                            it.geometry.latitude()
                        ), false
                    )
                }
            map.getMapboxMap().getStyle()?.let { style ->
                // Many markers spread over several geohash cells are shown as clusters instead of price markers
                if (visibleMarkers.size > 100 && MapClusterUtils.isDistributed(visibleMarkers)) {
                    // Each layer is removed before its source, because Mapbox will not remove a
                    // source that a layer still uses.
                    if (style.getLayer("price-marker-layer-") != null) {
                        style.removeStyleLayer("price-marker-layer-")
                    }
                    if (style.getSource("price-marker-source-") != null) {
                        style.removeStyleSource("price-marker-source-")
                    }
                    // Clustering takes every marker of the result, not only the visible ones, with
                    // each marker's cluster properties turned into a JSON object through Gson.
                    MapClusterUtils.updateSource(style, FeatureCollection.fromFeatures(markerItems.map {
                        Feature.fromGeometry(
                            it.geometry,
                            Gson().toJsonTree(PropertiesCluster(it.properties.geohash, it.properties.listingId, "PriceSymbol", it.properties.listingId)).asJsonObject
                        )
                    }), MapClusterUtils.clusterLayer, "listings-source", true)
                } else {
                    if (style.getLayer("cluster-layer") != null) {
                        style.removeStyleLayer("cluster-layer")
                    }
                    if (style.getSource("listings-source") != null) {
                        style.removeStyleSource("listings-source")
                    }
                    // With priceChanged true, the card strip is also replaced by the visible
                    // listings.
                    updatePriceMarkers(style, visibleMarkers, true, null)
                }
            }
            // Runs only after a local redraw; the repeat-search branch skips it.
            bindSlideAnimation(requireBinding().savedSearch.rootContainer, requireBinding().recyclerView, handler, MapFragmentCallback(this, 21))
        } else {
            requireViewModel().repeatSearch()
        }
    }

    /** Once the map style has loaded, the visible area's place name and listings are loaded. */
    fun initializeMapListeners() {
        runWhenMapReady(MapFragmentCallback(this, 20))
    }

    /** A tap on the map away from the listing strip clears the highlighted cluster and marker. */
    override fun onMapClick(point: Point): Boolean {
        // Returning false lets other map click listeners receive the same click.
        clearSelectedClusterAndMarker()
        return false
    }

    /** Index in the listing strip of the card whose cluster is highlighted; -1 for none. */
    @set:JvmName("assignSelectedClusterIndex")
    var selectedClusterIndex = -1

    override fun flyTo(marker: MarkerItemHorizontal) {
        // latLon holds the marker's point coordinates: longitude first, then latitude.
        mapView?.getMapboxMap()?.let { map ->
            animateCameraTo(map, Point.fromLngLat(marker.latLon[0], marker.latLon[1]), map.getCameraState().zoom) { }
        }
    }

    override fun clearSelectedClusterAndMarker() {
        selectedClusterIndex = -1
        // Redraws with selection off and no geohash, so no cell is shown as selected.
        refreshPriceMarkers(false, "")
    }

    override fun setSelectedClusterIndex(index: Int) {
        selectedClusterIndex = index
    }

    /** Highlights the card's price marker and loads the details of that card and its neighbours. */
    override fun setSelectedCluster(marker: MarkerItemHorizontal) {
        // Reads selectedClusterIndex as the strip index, so setSelectedClusterIndex has to run
        // first.
        mapView?.getMapboxMap()?.let { showSelectedMarker(it, marker.latLon, selectedClusterIndex, marker.geohash) }
    }

    /** Redraws the price markers, the group of [geohash] shown as selected when [selectionMode]. */
    private fun refreshPriceMarkers(selectionMode: Boolean, geohash: String) {
        // Does nothing until the style has loaded and the price-marker source exists.
        mapView?.getMapboxMap()?.getStyle()?.getSourceAs<GeoJsonSource>("price-marker-source-")?.let { source ->
            val savedFavorites = ArrayList(favorites.map { it.listingId })
            source.featureCollection(
                FeatureCollection.fromFeatures(
                    MapClusterUtils.buildClusterFeatures(uniqueMarkers, geohashListingIds, savedFavorites, loadedGeohashes, selectionMode, geohash, null)
                )
            )
        }
    }

    fun showSelectedMarker(map: MapboxMap, coordinates: List<Number>, markerIndex: Int, geohash: String) {
        val recyclerView = requireBinding().recyclerView
        // The strip slides up from its own height, or from 210 px while it has not been laid out
        // and its height is still 0, over 350 ms.
        if (recyclerView.visibility != View.VISIBLE) {
            recyclerView.visibility = View.VISIBLE
            val translateAnimation = TranslateAnimation(0f, 0f, if (recyclerView.height != 0) recyclerView.height.toFloat() else 210f, 0f).apply { duration = 350L }
            recyclerView.startAnimation(translateAnimation)
        }
        // coordinates holds longitude first, then latitude.
        val targetPoint = Point.fromLngLat(coordinates[0].toDouble(), coordinates[1].toDouble())
        // The current zoom is kept, so the camera only pans.
        animateCameraTo(map, targetPoint, map.getCameraState().zoom, LazyProvider(19))

        map.getStyle()?.let { style ->
            val priceMarkerSource = style.getSourceAs<GeoJsonSource>("price-marker-source-")
            val savedFavorites = favorites.map { it.listingId }
            val loadedGeohashesSet = loadedGeohashes
            // When the source is missing, nothing is redrawn, but the cell is still recorded as
            // loaded below.
            if (priceMarkerSource != null) {
                val features = FeatureCollection.fromFeatures(MapClusterUtils.buildClusterFeatures(uniqueMarkers, geohashListingIds, ArrayList(savedFavorites), loadedGeohashesSet, true, geohash, null))
                priceMarkerSource.featureCollection(features)
            }
            loadedGeohashesSet.add(geohash)
        }

        // markerIndex indexes this list, which follows the adapter's value order.
        val listingItems = adapterDelegate.items.values.toMutableList()
        val itemsToLoad = ArrayList<Int>()
        // Load the selected listing together with up to two neighbours on each side
        if (listingItems.size >= 5) {
            addIfNotLoaded(listingItems, itemsToLoad, markerIndex)

            // Example with 10 items: index 0 loads 0, 1 and 2; index 5 loads 3 to 7; index 8 loads
            // 6 to 9; index 9 loads 7, 8 and 9, each only if not loaded yet.
            if (markerIndex >= 2) {
                addIfNotLoaded(listingItems, itemsToLoad, markerIndex - 1)
                addIfNotLoaded(listingItems, itemsToLoad, markerIndex - 2)
            } else if (markerIndex >= 1) {
                addIfNotLoaded(listingItems, itemsToLoad, markerIndex - 1)
            }

            if (markerIndex <= listingItems.size - 3) {
                addIfNotLoaded(listingItems, itemsToLoad, markerIndex + 1)
                addIfNotLoaded(listingItems, itemsToLoad, markerIndex + 2)
            } else if (markerIndex <= listingItems.size - 2) {
                addIfNotLoaded(listingItems, itemsToLoad, markerIndex + 1)
            }
        } else {
            // With fewer than five items, every item not yet loaded is requested.
            listingItems.forEach { markerItem ->
                if (!markerItem.isLoaded) { itemsToLoad.add(markerItem.listingId) }
            }
        }

        if(itemsToLoad.isNotEmpty()){
            // Ids are sent as strings, and no request is made when everything nearby is already
            // loaded.
            requireViewModel().refreshSearch(ArrayList(itemsToLoad.map { it.toString() }))
        }
    }

    /** Adds the listing at [index] to [ids] when its details are not loaded yet. */
    private fun addIfNotLoaded(items: List<MarkerItemHorizontal>, ids: ArrayList<Int>, index: Int) {
        // index must lie within items, or the lookup throws.
        val item = items[index]
        if (!item.isLoaded) ids.add(item.listingId)
    }

    override fun onResume() {
        super.onResume()
        pendingResult?.let {
            // The map callback is queued before the stored result is handled, and the result is
            // dropped afterwards.
            runWhenMapReady(MapFragmentCallback(this, 19))
            handleResult(it)
            pendingResult = null
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        runWhenMapReady(MapFragmentCallback(this, 0))

        // Both observers are bound to the view's lifecycle, so they stop when the view is
        // destroyed.
        requireViewModel().savedSearchDataObservable.results.observe(viewLifecycleOwner, FunctionObserver<Any?> { MapFragmentCallback(this, 14).invoke(it) })
        requireViewModel().savedSearchDataObservable.saveSearchData.observe(viewLifecycleOwner, FunctionObserver<Any?> { MapFragmentCallback(this, 15).invoke(it) })
        // The chips come from the bundled asset and are built before the card adapter exists.
        val defaultQuickFilters = requireContext().getJsonDataFromAsset<RawFilter>("quick_filters.json")

        addQuickFilters(defaultQuickFilters)
        // Without an item animator, notifyItemChanged redraws rows in place with no change
        // animation.
        requireBinding().recyclerView.itemAnimator = null
        // PagerSnapHelper settles the strip on one card at a time after a fling.
        requireBinding().recyclerView.attachSnapHelper(androidx.recyclerview.widget.PagerSnapHelper(), this)
        // adapterDelegate is first assigned here; earlier calls to methods that use it would fail.
        adapterDelegate = CompositeMapHorizontalDelegateAdapter(
            ListingMapDelegateAdapter(requireActivity(), viewLifecycleOwner, requireViewModel().dataStore.observeToken(), PolymorphicWrapper(this, 11), MultiHandler(this, 9)),
            ListingHolderDelegateAdapter(ListingHolderInflater.INSTANCE)
        )
        requireBinding().recyclerView.adapter = adapterDelegate
        click(requireBinding().savedSearch.savedSearchButton, 300L) { SearchMapAction(this, 0).invoke() }
    }

    fun updatePriceMarkers(style: Style, visibleCoords: ArrayList<MarkerItem>, priceChanged: Boolean, markerItem: MarkerItemHorizontal?) {
        // sortedBy is stable, so the second sort orders by availability and keeps the lowest-price
        // order within each availability group. A listing with an empty price list has a null
        // minimum, and nulls sort first.
        val markerItemsAsc =
            visibleCoords.sortedBy { it.properties.price.minOrNull() }
                .sortedBy { it.properties.available }

        // One marker per geohash cell, carrying the prices of all listings in that cell
        val uniqueMarkersMap = LinkedHashMap<String, MarkerItem>()
        markerItemsAsc.forEach { item ->
            item.modifiedPrice = ArrayList()
            // The first item of each cell in sorted order becomes its marker. For example, cell
            // items priced 900 and 1200 give the 900 item as marker, with modifiedPrice [900,
            // 1200].
            if(!uniqueMarkersMap.keys.contains(MapClusterUtils.geohashPrefix(item.properties.geohash))){
                uniqueMarkersMap[MapClusterUtils.geohashPrefix(item.properties.geohash)] = item
            }
            uniqueMarkersMap[MapClusterUtils.geohashPrefix(item.properties.geohash)]?.modifiedPrice?.addAll(item.properties.price)
        }
        val currentUniqueMarkers = ArrayList(uniqueMarkersMap.values)
        val uniqueMarkersGeohash = LinkedHashMap<String, ArrayList<Int>>()
        // Collects each cell's listing ids in the same sorted order that the marker grouping used.
        markerItemsAsc.forEach  { item ->
            val geohash = MapClusterUtils.geohashPrefix(item.properties.geohash)
            if (uniqueMarkersGeohash.containsKey(geohash)) {
                uniqueMarkersGeohash[geohash]!!.add(item.properties.listingId)
            } else {
                uniqueMarkersGeohash[geohash] = arrayListOf(item.properties.listingId)
            }
        }
        // The shared cell state is replaced before the features are built, so later selection
        // redraws use this grouping.
        uniqueMarkers = ArrayList(currentUniqueMarkers)
        geohashListingIds = uniqueMarkersGeohash
        // Strip items follow the same ordering and are keyed by listing id; a repeated id keeps
        // its first position but takes the later item.
        val newItems = markerItemsAsc.map { MarkerItemHorizontal(it.properties.listingId, it.geometry.coordinates(), it.properties.geohash) }.sortedBy { it.price.minOrNull() }.sortedBy { it.available }.associateByTo(LinkedHashMap()) { it.listingId }
        // The card strip changes only when priceChanged is true; the markers are redrawn either
        // way.
        if(priceChanged) adapterDelegate.swapData(newItems)
        val savedFavorites = favorites.map { it.listingId }
        val loadedGeohashesSet = loadedGeohashes
        // Built with no cell selected; markerItem is passed through to the feature builder.
        val features = FeatureCollection.fromFeatures(MapClusterUtils.buildClusterFeatures(currentUniqueMarkers, geohashListingIds, ArrayList(savedFavorites), loadedGeohashesSet, false, "", markerItem))
        MapClusterUtils.updateSource(style, features, MapClusterUtils.priceMarkerLayer, "price-marker-source-", false)
    }

    companion object {
        /**
         * The camera is built from only the current zoom and center, and the map returns the
         * coordinate bounds that camera covers.
         */
        fun MapView.computeVisibleBounds(): CoordinateBounds {
            val camera = CameraOptions.Builder()
                .zoom(getMapboxMap().getCameraState().zoom)
                .center(getMapboxMap().getCameraState().center)
                .build()
            return getMapboxMap().coordinateBoundsForCamera(camera)
        }
    }

}
