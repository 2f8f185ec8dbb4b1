/*
 * Parcelable rule outcome: an allowed flag plus an optional, possibly null code.
 */
package com.mobile.whitelabel.models.leases

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RuleMeta(
    val allowed: Boolean,
    val code: String?,
) : Parcelable
