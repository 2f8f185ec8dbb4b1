// Stand-in for the Mapbox Maps SDK's generated symbol layer, not served here.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer

class SymbolLayer(override val layerId: String, override val sourceId: String) : Layer()
