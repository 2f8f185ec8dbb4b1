/*
 * Profile update body where every field is optional and null by default, so a caller fills only
 * the fields being changed.
 */
package com.mobile.whitelabel.models.user

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.user.image.FileResource

data class UpdateUserData(
    val firstName: String? = null,
    val lastName: String? = null,
    val phone: String? = null,
    val avatar: FileResource? = null,
    @SerializedName("time_zone")
    val timeZone: String? = null,
    val email: String? = null
)
