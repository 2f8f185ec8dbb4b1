/*
 * Parcelable lease holding an id plus short and full names.
 */
package com.mobile.whitelabel.models.rent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomLease(
    val id: String,
    val shortName: String,
    val fullName: String) : Parcelable
