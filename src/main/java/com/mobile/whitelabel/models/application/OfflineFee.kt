/*
 * Bundles an application's offline fee amount, currency, receiver and address; @Parcelize
 * generates the Parcelable code, and applicationId may be null.
 */
package com.mobile.whitelabel.models.application

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OfflineFee(
    val applicationId: Int?,
    val currency: String,
    val feeAmount: Double,
    val propertyAddress: String,
    val receiverName: String,
    val isApplicationDraft: Boolean,
) : Parcelable
