package com.mobile.whitelabel.models.screening.verify.info

import com.google.gson.annotations.SerializedName

/** Body that submits the applicant's information for a screening of the given package type. */
data class RequestProvideInformation(
    @SerializedName("applicant")
    val applicant: Applicant,
    @SerializedName("package_type")
    val packageType: String?
)
