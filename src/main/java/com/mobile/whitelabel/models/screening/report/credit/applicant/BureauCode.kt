package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcelable
import com.squareup.moshi.Json as JsonFieldName
import kotlinx.parcelize.Parcelize

/**
 * All three fields are nullable. Parcelize generates the parcel code from these constructor
 * properties.
 */
@Parcelize
data class BureauCode(
    @JsonFieldName(name = "CodeDescription") val codeDescription: String?,
    @JsonFieldName(name = "CodeType") val codeType: String?,
    @JsonFieldName(name = "Description") val description: String?
) : Parcelable
