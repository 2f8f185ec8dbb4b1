// Stand-in for the Mapbox Maps SDK's gestures plugin (com.mapbox.maps.plugin.gestures), not served
// here: listeners kept by the map; MapboxMap.performClick reports taps to the click listeners.
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

interface OnMoveListener {
    fun onMoveBegin(detector: Any)
    fun onMove(detector: Any): Boolean
    fun onMoveEnd(detector: Any)
}

fun MapboxMap.addOnMapClickListener(listener: OnMapClickListener) {
    clickListeners.add(listener)
}

fun MapboxMap.removeOnMapClickListener(listener: OnMapClickListener) {
    clickListeners.remove(listener)
}

fun MapboxMap.addOnMoveListener(listener: OnMoveListener) {
    moveListeners.add(listener)
}

fun MapboxMap.removeOnMoveListener(listener: OnMoveListener) {
    moveListeners.remove(listener)
}
