/*
 * Holds one chat thread read from JSON by Gson, which maps the snake_case keys named in
 * SerializedName onto these camelCase properties.
 */
package com.mobile.whitelabel.models.pb

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.user.User

/**
 * Timestamps stay raw strings without parsing, and only lastViewedAt is declared nullable.
 */
data class SydeTixChat(
    val id: Int,
    val title: String,
    @SerializedName(value = "last_activity_at")
    val lastActivityAt: String,
    @SerializedName(value = "created_at")
    val createdAt: String,
    val body: String,
    @SerializedName(value = "last_viewed_at")
    val lastViewedAt: String?,
    @SerializedName(value = "new_comments_count")
    val newCommentsCount: Int,
    val author: User
)
