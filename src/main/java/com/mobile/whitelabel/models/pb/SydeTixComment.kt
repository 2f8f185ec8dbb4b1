/*
 * Holds one chat comment read from JSON by Gson, carrying the ids of its user, parent and post
 * along with two User objects.
 */
package com.mobile.whitelabel.models.pb

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.user.User

/**
 * SerializedName maps each snake_case key, while message repeats its own property name; createdAt
 * stays an unparsed string.
 */
data class SydeTixComment(
    val id: Int,
    @SerializedName(value = "user_id")
    val userId: Int,
    @SerializedName(value = "parent_id")
    val parentId: Int,
    @SerializedName(value = "post_id")
    val postId: Int,
    @SerializedName(value = "message")
    val message: String,
    @SerializedName(value = "created_at")
    val createdAt: String,
    @SerializedName(value = "is_edited")
    val isEdited: Boolean,
    val author: User,
    val user: User
)
