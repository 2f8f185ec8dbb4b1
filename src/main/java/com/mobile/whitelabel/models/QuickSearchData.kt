/*
 * Holds the last searched city and its bounds, stamped with its creation time so callers can drop
 * it when it expires.
 */
package com.mobile.whitelabel.models

import android.os.Parcelable
import com.mapbox.maps.CoordinateBounds
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuickSearchData(
    var lastSearchCityName: String,
    var lastSearchCityBbox: CoordinateBounds,
    val date: Long = System.currentTimeMillis()
) : Parcelable {

    // 30 days in milliseconds = 2,592,000,000 ( 1 day = 86,400,000 ms )
    fun checkExpiration(onExpire: () -> Unit) {
        // The comparison is strict, so at exactly 2,592,000,000 ms elapsed onExpire is not yet
        // called.
        if (System.currentTimeMillis() - date > 2592000000) {
            onExpire()
        }
    }
}
