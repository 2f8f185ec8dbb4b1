/*
 * Plain holder pairing a BrideVel and its id with an application id and its details; unlike
 * DependentProfileData, it is not Parcelable.
 */
package com.mobile.whitelabel.models.application.occupants

import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.jsonapi.BrideVel

data class UpdateAdditionalOccupantData(
    val brideVelId: Int,
    val brideVel: BrideVel,
    val applicationId: Int,
    val applicationDetails: ApplicationDetails
)
