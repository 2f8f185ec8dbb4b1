/*
 * Signature image metadata parsed by Gson, with the image's variant strings nested in a
 * SignatureVariants object.
 */
package com.mobile.whitelabel.models.user.tenant.signature.response

import com.google.gson.annotations.SerializedName

data class SignatureMeta(
    @SerializedName(value = "content_group") val contentGroup: String,
    val variants: SignatureVariants,
    val width: Int,
    val height: Int,
    val crop: String?
)
