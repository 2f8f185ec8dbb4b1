/*
 * Maps can_delete, defaulting to false, though an explicit JSON null stays null.
 */
package com.mobile.whitelabel.models.user.tenant

import com.google.gson.annotations.SerializedName

data class Rule(
    @SerializedName("can_delete")
    val canDelete: Boolean? = false
)
