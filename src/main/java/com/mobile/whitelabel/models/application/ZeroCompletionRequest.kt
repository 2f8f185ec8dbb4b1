package com.mobile.whitelabel.models.application

import com.google.gson.annotations.SerializedName

/**
 * Body that completes sections of a landlord's information request with zero records (no pets,
 * no occupants): the section keys (ApplicationCompleteSectionTypes values).
 */
data class ZeroCompletionRequest(
    @SerializedName("sections")
    val sections: ArrayList<String>
)
