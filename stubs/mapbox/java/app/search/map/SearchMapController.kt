// Stand-in for the Mapbox Maps SDK's gestures plugin (GesturesPluginImpl), under the name the app
// uses: the four switches the search map turns, kept as settings.
package app.search.map

import com.mapbox.maps.MapboxStyleManager

class SearchMapController {
    var styleManager: MapboxStyleManager? = null
    var layerSettings = LayerSettings(true, false, true, true)

    class LayerSettings(
        val clusterLayerEnabled: Boolean,
        val labelsHidden: Boolean,
        val heatmapEnabled: Boolean,
        val markerLayerEnabled: Boolean,
    ) {
        fun toBuilder() = Builder(clusterLayerEnabled, labelsHidden, heatmapEnabled, markerLayerEnabled)
    }

    class Builder(
        private var clusterLayerEnabled: Boolean,
        private var labelsHidden: Boolean,
        private var heatmapEnabled: Boolean,
        private var markerLayerEnabled: Boolean,
    ) {
        fun setClusterLayerEnabled(enabled: Boolean) = apply { clusterLayerEnabled = enabled }
        fun setLabelsVisible(visible: Boolean) = apply { labelsHidden = !visible }
        fun setHeatmapVisible(visible: Boolean) = apply { heatmapEnabled = visible }
        fun setMarkerLayerEnabled(enabled: Boolean) = apply { markerLayerEnabled = enabled }
        fun build() = LayerSettings(clusterLayerEnabled, labelsHidden, heatmapEnabled, markerLayerEnabled)
    }
}
