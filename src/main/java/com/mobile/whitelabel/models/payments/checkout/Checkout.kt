/*
 * Parcelable holder of a nullable amount; Parcelize generates the parcel code.
 */
package com.mobile.whitelabel.models.payments.checkout

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Checkout(
    val amount: Double?,
) : Parcelable {
}
