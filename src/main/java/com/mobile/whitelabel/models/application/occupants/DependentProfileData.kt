/*
 * Parcelable holder of a dependent's contact details; only the name is required, and phone and
 * birthday default to null when omitted.
 */
package com.mobile.whitelabel.models.application.occupants

import android.os.Parcelable

import com.mobile.whitelabel.models.application.details.BrideVelName

import kotlinx.parcelize.Parcelize

@Parcelize
data class DependentProfileData(
    val email: String?,
    val name: BrideVelName,
    val phone: String? = null,
    val birthday: String? = null
) : Parcelable
