/*
 * Parcelable rent record pairing an optional amount with an optional, reassignable list of split
 * entries.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import android.os.Parcelable

import com.mobile.whitelabel.models.leases.Split

import kotlinx.parcelize.Parcelize

@Parcelize
data class Rent(
    val amount: Double? = null,
    var split: List<Split>? = null
) : Parcelable
