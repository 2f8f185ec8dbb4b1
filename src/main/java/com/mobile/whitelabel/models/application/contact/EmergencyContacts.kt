/*
 * Parcelable pair of emergency contacts and a nullable landlordRequest string; Parcelize generates
 * the parceling code, and dataList can be reassigned.
 */
package com.mobile.whitelabel.models.application.contact

import android.os.Parcelable

import com.mobile.whitelabel.models.jsonapi.EmergencyContact

import kotlinx.parcelize.Parcelize

@Parcelize
data class EmergencyContacts(
        var dataList: List<EmergencyContact>,
        val landlordRequest: String?
) : Parcelable
