// Stand-in for the Mapbox Maps SDK's style layer extension (com.mapbox.maps.extension.style.layers),
// not served here: a layer is an id over a source id, added to a style.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.LayerPosition
import com.mapbox.maps.MapboxStyleManager

abstract class Layer {
    abstract val layerId: String
    open val sourceId: String? = null
    val properties = HashMap<String, Any?>()

    fun bindTo(delegate: MapboxStyleManager, position: LayerPosition? = null) {
        delegate.addLayer(this)
    }
}

fun MapboxStyleManager.getLayer(layerId: String): Layer? = findLayer(layerId)

fun MapboxStyleManager.addLayer(layer: Layer) {
    layer.bindTo(this)
}
