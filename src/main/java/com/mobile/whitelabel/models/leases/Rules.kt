/*
 * Parcelable set of two RuleMeta outcomes, mapped by Gson from snake_case keys; either may be
 * null.
 */
package com.mobile.whitelabel.models.leases

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Rules(
    @SerializedName("can_post_next_invoice")
    val canPostNextInvoice: RuleMeta?,
    @SerializedName("can_setup_autopay")
    val canSetupAutopay: RuleMeta?,
) : Parcelable
