/*
 * Parcelable metadata for a stored file, readable by both Gson and Moshi; the JSON key file_url
 * maps to fileUrl, and sizes keeps its own name.
 */
package com.mobile.whitelabel.models.jsonapi.meta

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.user.image.Sizes
import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

@Parcelize
data class FileMeta(
        @SerializedName("file_url")
        @Json(name = "file_url")
        val fileUrl: String? = null,
        val sizes: Sizes? = null) : Parcelable
