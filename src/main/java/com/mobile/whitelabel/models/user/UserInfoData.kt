/*
 * Pairs a User with its UserMeta, which is read from the auth_data key.
 */
package com.mobile.whitelabel.models.user

import com.google.gson.annotations.SerializedName

data class UserInfoData(
    val user: User,
    @SerializedName("auth_data")
    val authData: UserMeta
)
