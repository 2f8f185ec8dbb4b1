// Stand-in for the Mapbox Maps SDK's GeoJSON source (generated.GeoJsonSource), not served here: holds
// its feature collection, which feature queries read.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.Source

/**
 * Feature queries here read only featureCollection, so a data string is never parsed and cluster
 * groups nothing, whereas the SDK queries parsed data and clustered points.
 */
class GeoJsonSource(builder: Builder) : Source(builder.sourceId) {
    var featureCollection: FeatureCollection? = builder.featureCollection
        private set
    var data: String? = builder.data
        private set
    val cluster: Boolean = builder.cluster

    fun featureCollection(value: FeatureCollection, dataId: String = ""): GeoJsonSource = apply {
        featureCollection = value
        data = null
    }

    fun feature(value: Feature, dataId: String = ""): GeoJsonSource = featureCollection(FeatureCollection.fromFeature(value), dataId)

    fun data(value: String, dataId: String = ""): GeoJsonSource = apply {
        data = value
        featureCollection = null
    }

    class Builder(val sourceId: String) {
        internal var featureCollection: FeatureCollection? = null
        internal var data: String? = null
        internal var cluster: Boolean = false
        val properties = HashMap<String, Any?>()

        fun featureCollection(value: FeatureCollection, dataId: String = "") = apply { featureCollection = value }
        fun data(value: String, dataId: String = "") = apply { data = value }
        fun cluster(value: Boolean) = apply { cluster = value }
        fun build(): GeoJsonSource = GeoJsonSource(this)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit = {}): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()
