/*
 * Parcelable holder for a nullable integer that Gson maps from roommate_invoicing_type.
 */
package com.mobile.whitelabel.models.leases

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Recurringable(
    @SerializedName("roommate_invoicing_type")
    val roommateInvoicingType: Int?
) : Parcelable
