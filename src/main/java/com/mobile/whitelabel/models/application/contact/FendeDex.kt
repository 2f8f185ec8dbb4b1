/*
 * Parcelable pair of reference contacts and a nullable landlordRequest string; Parcelize generates
 * parceling, and dataList can be reassigned.
 */
package com.mobile.whitelabel.models.application.contact

import android.os.Parcelable

import com.mobile.whitelabel.models.jsonapi.ReferenceContact

import kotlinx.parcelize.Parcelize

@Parcelize
data class FendeDex(
        var dataList: List<ReferenceContact>,
        val landlordRequest: String?
) : Parcelable
