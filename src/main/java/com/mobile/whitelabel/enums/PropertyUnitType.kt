/*
 * Enum of property unit kinds, each holding a numeric value and a label string. Moshi reads each
 * entry from the numeric string in its Json name, and fromValue finds an entry by its number.
 */
package com.mobile.whitelabel.enums

import androidx.annotation.StringRes
import com.tenantcloud.tenant.R
import com.squareup.moshi.Json

enum class PropertyUnitType(val value: Int, @StringRes val resValue: Int) {
    @Json(name = "1")
    ROOM(1, R.string.single_room),

    @Json(name = "2")
    APARTMENT(2, R.string.apartment),

    @Json(name = "3")
    MULTIPLEX(3, R.string.multiplex),

    @Json(name = "4")
    SINGLE_UNIT(4, R.string.house),

    @Json(name = "5")
    TOWN_HOUSE(5, R.string.townhome),

    @Json(name = "6")
    CONDO(6, R.string.condo),

    @Json(name = "7")
    COMMERCIAL(7, R.string.commercial),

    @Json(name = "8")
    STORAGE(8, R.string.storage),

    @Json(name = "9")
    PARKING(9, R.string.parking),

    /**
     * Values 10 and 13 have no entry.
     */
    @Json(name = "11")
    SUITE(11, R.string.suite),

    @Json(name = "12")
    MOBILE_HOME(12, R.string.mobile_home),

    @Json(name = "14")
    VILLA(14, R.string.villa),

    @Json(name = "15")
    UNIVERSITY_APARTMENT(15, R.string.university_apartment),

    @Json(name = "16")
    RESIDENCE_HALL(16, R.string.residence_hall),

    @Json(name = "UNKNOWN")
    UNKNOWN(-1, R.string.unknown);

    companion object {

        /**
         * Returns null rather than UNKNOWN for a missing value: fromValue(10) is null, while
         * fromValue(-1) gives UNKNOWN.
         */
        fun fromValue(value: Int): PropertyUnitType? {
            return values().find { it.value == value }
        }
    }
}
