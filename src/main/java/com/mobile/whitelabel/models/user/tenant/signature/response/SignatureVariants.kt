/*
 * Gson model that holds one nullable string per named image variant, so any variant can be
 * missing.
 */
package com.mobile.whitelabel.models.user.tenant.signature.response

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key such as fill_480_160 maps to a camelCase property with an x between the two
 * numbers, here fill480x160.
 */
data class SignatureVariants(
    val original: String?,
    val processed: String?,
    @SerializedName(value = "fill_32_32") val fill32x32: String?,
    @SerializedName(value = "fill_80_80") val fill80x80: String?,
    @SerializedName(value = "fill_160_160") val fill160x160: String?,
    @SerializedName(value = "fill_240_240") val fill240x240: String?,
    @SerializedName(value = "fill_480_160") val fill480x160: String?,
    @SerializedName(value = "fill_480_240") val fill480x240: String?,
    @SerializedName(value = "fill_480_480") val fill480x480: String?,
    @SerializedName(value = "fit_480_480") val fit480x480: String?,
    @SerializedName(value = "fit_900_900") val fit900x900: String?
)
