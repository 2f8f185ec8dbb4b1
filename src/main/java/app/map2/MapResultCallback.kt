/*
 * Applies one Res result to a MapFragment. Kind 2, which the secondary constructor selects,
 * expects a Res.SUCCESS holding a collection and a MapView argument. A non-empty collection stores
 * the data store's bound box and the new markers, then redraws through onCameraChanged. An empty
 * one clears the markers and removes the marker and cluster layers and sources from the loaded
 * style. Every other kind expects Res.ERROR and shows its error in a dialog.
 */
package app.map2

import com.mapbox.maps.MapView
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import datastore.AppDataStore
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.sources.getSource

class MapResultCallback(
    @JvmField val fragment: MapFragment,
    @JvmField val res: Res<*>,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Used for success results. It fixes kind at 2, so the invoke argument must then be the
     * MapView.
     */
    constructor(res: Res<*>, fragment: MapFragment) : this(fragment, res, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val error = (this.res as Res.ERROR<*>).error
                this.fragment.showDialog(error)
                return Unit
            }
            1 -> {
                val error = (this.res as Res.ERROR<*>).error
                this.fragment.showDialog(error)
                return Unit
            }
            2 -> {
                val mapView = p1 as MapView
                val result = this.res as Res.SUCCESS<*>
                val empty = (result.data as Collection<*>).isEmpty()
                val fragment = this.fragment
                if (!empty) {
                    // The bounds are saved and the markers replaced before onCameraChanged runs,
                    // so the redraw sees the new data.
                    fragment.lastBounds = ((fragment.requireViewModel() as MapViewModel).dataStore as AppDataStore).getBoundBox()
                    fragment.markerItems = ArrayList(result.data as Collection<Nothing>)
                    fragment.onCameraChanged(mapView)
                } else {
                    // Clearing markerItems first keeps the fragment's list in step with the map,
                    // whose marker layers are removed below.
                    fragment.markerItems = ArrayList()
                    val style = mapView.getMapboxMap().getStyle()
                    // getStyle returns null until a style is loaded, and in that case nothing is
                    // removed. Each id is checked before removal, and each layer is removed before
                    // its source, since a source still in use by a layer cannot be removed.
                    if (style != null) {
                        if (style.getLayer("price-marker-layer-") != null) {
                            style.removeStyleLayer("price-marker-layer-")
                        }
                        if (style.getSource("price-marker-source-") != null) {
                            style.removeStyleSource("price-marker-source-")
                        }
                        if (style.getLayer("cluster-layer") != null) {
                            style.removeStyleLayer("cluster-layer")
                        }
                        if (style.getSource("listings-source") != null) {
                            style.removeStyleSource("listings-source")
                        }
                    }
                }
                return Unit
            }
            3 -> {
                // Kinds 0, 1, 3 and any other value all show the error of a Res.ERROR in a dialog.
                val error = (this.res as Res.ERROR<*>).error
                this.fragment.showDialog(error)
                return Unit
            }
            else -> {
                val error = (this.res as Res.ERROR<*>).error
                this.fragment.showDialog(error)
                return Unit
            }
        }
    }
}
