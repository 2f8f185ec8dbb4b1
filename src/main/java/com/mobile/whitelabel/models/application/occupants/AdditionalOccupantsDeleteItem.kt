/*
 * Pairs an occupant id and invitation id with the form command for its deletion.
 */
package com.mobile.whitelabel.models.application.occupants

import app.forms.FormCommand

data class AdditionalOccupantsDeleteItem(
    val id: Int,
    val invitationId: Int,
    val formCommand: FormCommand,
)
