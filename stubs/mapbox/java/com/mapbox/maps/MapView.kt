// Stand-in for the Mapbox Maps SDK's MapView (com.mapbox.maps.MapView), not served here: a plain view
// that draws nothing, holds a MapboxMap whose projection uses the view's size (told when it first has one), and its plugins by id
// (logo, scale bar, attribution, gestures: the stand-ins in this folder).
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val map = MapboxMap {
        Pair(if (width > 0) width.toDouble() else 1080.0, if (height > 0) height.toDouble() else 1920.0)
    }
    private val plugins = HashMap<String, Any>().apply {
        put("MAPBOX_LOGO_PLUGIN_ID", logo.LogoPluginImpl())
        put("MAPBOX_SCALEBAR_PLUGIN_ID", segments.ScaleBarPluginImpl())
        put("MAPBOX_ATTRIBUTION_PLUGIN_ID", app.view.AttributionPluginImpl())
        put("MAPBOX_GESTURES_PLUGIN_ID", app.search.map.SearchMapController())
    }

    @get:JvmName("mapboxMapValue")
    val mapboxMap: MapboxMap get() = map

    @Deprecated("Use mapboxMap")
    fun getMapboxMap(): MapboxMap = map

    fun registerPlugin(id: String, plugin: Any) {
        plugins[id] = plugin
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getPlugin(id: String): T? = plugins[id] as T?

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) map.sized()
    }

    fun onStart() {}
    fun onStop() {}
    fun onLowMemory() {}
    fun onDestroy() {}
}
