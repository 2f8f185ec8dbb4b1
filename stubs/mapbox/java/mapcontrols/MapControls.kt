// Stand-in for the Mapbox Maps SDK's gestures-plugin accessor (MapView.gestures), under the name the
// app imports.
package mapcontrols

import com.mapbox.maps.MapView

fun mapControllerOf(mapView: MapView): Any = mapView.getPlugin<Any>("MAPBOX_GESTURES_PLUGIN_ID")!!
