package com.mobile.whitelabel.models.application

import app.forms.AvatarActions
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.jsonapi.BrideVel

/**
 * What saving the applicant info section needs: the avatar change chosen on the form (a new
 * picture, the one already uploaded, or none), the rental profile's id and its edited data, and
 * the application (by id and as loaded) the profile belongs to.
 */
data class UpdateApplicationInfoData(
    val avatarActions: AvatarActions?,
    val brideVelId: Int,
    val applicationId: String,
    val brideVelData: BrideVel,
    val applicationDetails: ApplicationDetails
)
