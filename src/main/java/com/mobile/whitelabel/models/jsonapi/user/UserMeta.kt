/*
 * Holds the decoded meta block that User's meta getters read through Moshi.
 */
package com.mobile.whitelabel.models.jsonapi.user

import com.mobile.whitelabel.models.user.auth.UserPayments
import com.squareup.moshi.Json

data class UserMeta(
        @Json(name = "is_system") val isSystem: Boolean? = null,
        val payments: UserPayments? = null
)
