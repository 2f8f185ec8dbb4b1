/*
 * Gson model of one SydeTix entry with its author, attached files and a count of new comments;
 * timestamps stay raw strings.
 */
package com.mobile.whitelabel.models.pb

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.attachments.FileTCSimple
import com.mobile.whitelabel.models.user.User

/**
 * Only lastViewedAt may be null; files and isArchived are var, so they can be reassigned after
 * parsing.
 */
data class SydeTix(
    val id: Int,
    val title: String,
    @SerializedName("last_activity_at") val lastActivityAt: String,
    @SerializedName("created_at") val createdAt: String,
    val body: String,
    @SerializedName("last_viewed_at") val lastViewedAt: String?,
    @SerializedName("new_comments_count") val newCommentsCount: Int,
    @SerializedName("is_allow_comments") val isAllowComments: Int,
    @SerializedName("user_id") val userId: Int,
    val author: User,
    var files: List<FileTCSimple>,
    var isArchived: Boolean
)
