/*
 * Holds a listing report; @Parcelize generates the parcel code, and captchaResponse can be set
 * after construction.
 */
package com.mobile.whitelabel.models.details

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportListingRequest(
    val uuid: String,
    val type: Int,
    val name: String,
    val email: String,
    val message: String,
    var captchaResponse: String = ""
) : Parcelable
