/*
 * Parcelable fee described by a numeric size and a type label.
 */
package com.mobile.whitelabel.models.payments.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Fee(
    val size: Double,
    val type: String,
) : Parcelable
