// Stand-in for the Mapbox Maps SDK's style (com.mapbox.maps.Style / MapboxStyleManager), not served
// here: keeps the sources and layers added to it, so lookups and feature queries answer from them.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

open class MapboxStyleManager {
    internal val sources = LinkedHashMap<String, Source>()
    internal val layers = LinkedHashMap<String, Layer>()
    var styleURI: String = ""
        internal set

    fun styleSourceExists(sourceId: String): Boolean = sources.containsKey(sourceId)
    fun styleLayerExists(layerId: String): Boolean = layers.containsKey(layerId)

    /**
     * A source whose id is already in the style replaces the earlier one here, and addLayer below
     * does the same for layers, whereas the Maps SDK reports an error for a duplicate id.
     */
    fun addSource(source: Source) {
        sources[source.sourceId] = source
    }

    fun addLayer(layer: Layer) {
        layers[layer.layerId] = layer
    }

    fun findSource(sourceId: String): Source? = sources[sourceId]
    fun findLayer(layerId: String): Layer? = layers[layerId]

    fun removeStyleSource(sourceId: String): Expected<String, None> =
        if (sources.remove(sourceId) != null) Expected.value(None.getInstance())
        else Expected.error("Source $sourceId is not in style")

    fun removeStyleLayer(layerId: String): Expected<String, None> =
        if (layers.remove(layerId) != null) Expected.value(None.getInstance())
        else Expected.error("Layer $layerId is not in style")

    val styleSources: List<String> get() = sources.keys.toList()
    val styleLayers: List<String> get() = layers.keys.toList()
}

class Style internal constructor(uri: String) : MapboxStyleManager() {
    init {
        styleURI = uri
    }

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    companion object {
        const val MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v12"
        const val LIGHT = "mapbox://styles/mapbox/light-v11"
    }
}

class LayerPosition(val above: String?, val below: String?, val at: Int?)
