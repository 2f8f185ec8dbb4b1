// Stand-in for the Mapbox common library (com.mapbox.common), not served here: the options and
// helpers the app calls.
package com.mapbox.common

object MapboxOptions {
    @JvmStatic
    var accessToken: String = ""
}

fun interface Cancelable {
    fun cancel()
}
