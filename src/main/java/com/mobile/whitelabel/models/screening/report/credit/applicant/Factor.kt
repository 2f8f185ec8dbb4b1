/*
 * Pairs a rank with a description, both nullable Strings read by Moshi and carried as a
 * Parcelable.
 */
package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Factor(
    @Json(name = "Rank") val rank: String?,
    @Json(name = "Description") val description: String?
) : Parcelable
