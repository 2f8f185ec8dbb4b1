/*
 * Parcelable wrapper whose only content is an optional rent record.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TempTransaction(
    val rent: Rent? = null
) : Parcelable
