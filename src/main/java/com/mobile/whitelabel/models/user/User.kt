/*
 * Account record mapped by Gson from server JSON, renaming snake_case keys such as is_suspended
 * and time_zone, and reading the JSON name key into fullName.
 */
package com.mobile.whitelabel.models.user

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.user.auth.UserPayments
import com.mobile.whitelabel.models.user.image.Avatar

/**
 * Only hasPassword, isSuspended, isConfirmed and settings are var, so only these can be reassigned
 * on an existing instance.
 */
data class User(
    val id: Int,
    @SerializedName("has_active_on_boarding")
    val hasActiveOnBoarding: Boolean,
    @SerializedName("has_insurance_compliance")
    val hasInsuranceCompliance: Boolean,
    val role: String?,
    @SerializedName("name")
    val fullName: String?,
    val avatar: Avatar?,
    val email: String?,
    val phone: String?,
    val firstName: String?,
    val lastName: String?,
    @SerializedName("time_zone")
    val timeZone: String,
    @SerializedName("has_password")
    var hasPassword: Boolean,
    @SerializedName("is_suspended")
    var isSuspended: Boolean?,
    val payments: UserPayments?,
    var isConfirmed: Boolean? = true,
    var settings: UserSettings? = null
)
