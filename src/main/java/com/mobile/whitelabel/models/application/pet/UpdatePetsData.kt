/*
 * Pairs a BrideVel id with a list of form Result commands.
 */
package com.mobile.whitelabel.models.application.pet

import app.forms.Result

data class UpdatePetsData(
    val brideVelId: Int,
    val commandList: List<Result>
)
