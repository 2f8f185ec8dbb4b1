package maplisteners

import com.mapbox.maps.MapView
import com.mobile.whitelabel.base.delegateadapter.map.CompositeMapHorizontalDelegateAdapter
import com.mobile.whitelabel.models.mapbox.MarkerItemHorizontal

/**
 * What the listing strip under the search map tells the map screen when a card snaps into place
 * (app.map.cluster.ClusterScrollListener): the map screen keeps the selected card and moves the
 * camera and the selected price marker to it.
 */
interface MapFragmentListener {
    /** Index of a card picked on the map; -1 once the strip has followed it. */
    var selectedIndex: Int
    var selectedMarker: MarkerItemHorizontal?
    val adapterDelegate: CompositeMapHorizontalDelegateAdapter<MarkerItemHorizontal>

    /** Runs [function] with the map view now, or once the map is ready. */
    fun runWhenMapReady(function: (MapView) -> Any?)

    /** Moves the camera to the listing, keeping the zoom. */
    fun flyTo(marker: MarkerItemHorizontal)

    /** Drops the highlight of the selected cluster and price marker. */
    fun clearSelectedClusterAndMarker()

    /** Remembers which card of the strip the selected cluster belongs to. */
    fun setSelectedClusterIndex(index: Int)

    /** Highlights the price marker (cluster) of the listing. */
    fun setSelectedCluster(marker: MarkerItemHorizontal)
}
