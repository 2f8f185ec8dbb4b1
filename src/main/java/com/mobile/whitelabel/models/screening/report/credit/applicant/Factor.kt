package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcelable
import com.squareup.moshi.Json as JsonFieldName
import kotlinx.parcelize.Parcelize

/**
 * Rank is a String, so sorting by it orders text, not numbers.
 */
@Parcelize
data class Factor(
    @JsonFieldName(name = "Rank") val rank: String?,
    @JsonFieldName(name = "Description") val description: String?
) : Parcelable
