/*
 * Parcelable holder whose allowed stays null when the JSON omits it.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CanPayWithOverdue(
        val allowed: Boolean? = null) : Parcelable
