/*
 * Mutable holder for one map source's GeoJSON, URL and two keyed caches.
 */
package mapsource

import com.mapbox.geojson.GeoJson

class MapSource(val sourceId: String) {
    var geoJson: GeoJson? = null
    var url: String = ""
    val layerCache = HashMap<String, Any>()
    val featureCache = HashMap<String, Any>()
}
