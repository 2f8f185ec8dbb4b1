/*
 * One file record parsed from JSON, carrying FileMeta, Sizes and fileUrl; pathToFile is its only
 * mutable field.
 */
package com.mobile.whitelabel.models.user.tenant.signature.response

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.jsonapi.meta.FileMeta
import com.mobile.whitelabel.models.user.image.Sizes

/**
 * SerializedName maps the snake_case keys, other properties use their own names, so pathToFile
 * stays null unless the JSON supplies it.
 */
data class SignatureItem(
    val id: Int,
    @SerializedName("parent_id")
    val parentId: Int,
    val type: Int,
    val name: String,
    val token: String,
    val size: Int,
    val ext: String,
    val processing: String,
    val meta: FileMeta,
    val position: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("base_name")
    val baseName: String,
    @SerializedName("is_image")
    val isImage: Boolean,
    @SerializedName("file_url")
    val fileUrl: String,
    val sizes: Sizes,
    var pathToFile: String? = null
)
