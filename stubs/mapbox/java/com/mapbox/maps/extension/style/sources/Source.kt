// Stand-in for the Mapbox Maps SDK's style source extension (com.mapbox.maps.extension.style.sources),
// not served here: a source is an id with data, added to a style.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.MapboxStyleManager

abstract class Source(val sourceId: String) {
    open fun bindTo(delegate: MapboxStyleManager) {
        delegate.addSource(this)
    }
}

fun MapboxStyleManager.getSource(sourceId: String): Source? = findSource(sourceId)

inline fun <reified T : Source> MapboxStyleManager.getSourceAs(sourceId: String): T? = findSource(sourceId) as? T

fun MapboxStyleManager.addSource(source: Source) {
    source.bindTo(this)
}
