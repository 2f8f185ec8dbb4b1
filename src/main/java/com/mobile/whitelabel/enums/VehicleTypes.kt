/*
 * Pairs each vehicle type with a numeric code and a label string resource.
 */
package com.mobile.whitelabel.enums

import androidx.annotation.StringRes
import com.tenantcloud.tenant.R

/**
 * Codes run 1 to 8 in declaration order, so typeValue equals ordinal plus one.
 */
enum class VehicleTypes(val typeValue: Int, @StringRes val typeResId: Int) {
    AUTOMOBILE(1, R.string.automobile),
    MOTORCYCLE(2, R.string.motorcycle),
    MOPED(3, R.string.moped),
    TRUCK(4, R.string.truck),
    VAN(5, R.string.van),
    BOAT(6, R.string.boat),
    MOTORHOME(7, R.string.motorhome),
    OTHER(8, R.string.other)
}
