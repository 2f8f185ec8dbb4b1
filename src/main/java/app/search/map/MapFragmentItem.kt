package app.search.map

import com.mapbox.maps.plugin.gestures.OnMapClickListener

/** The search map screen as the map's click listener (the map view registers it once built). */
interface MapFragmentItem : OnMapClickListener
