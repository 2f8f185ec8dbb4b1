package com.mobile.whitelabel.models.application

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The partner site's own record of a listing (the "data" of a partner listing): its publication
 * status and its address as one line.
 */
@Parcelize
data class PartnerListingDetails(
    val status: String? = null,
    val fullAddress: String? = null
) : Parcelable {

    /** True while the listing is published on the partner site. */
    fun isActivated(): Boolean = status.equals(ACTIVE, ignoreCase = true)

    companion object {
        private const val ACTIVE = "Active"
    }
}
