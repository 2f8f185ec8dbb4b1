/*
 * Holds a file attached to a message, with Gson's SerializedName mapping the snake_case JSON keys
 * onto its fields. toModel turns it into a FileTCSimple. Every field except id is nullable and
 * defaults to null.
 */
package com.mobile.whitelabel.database.entity.messages

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.attachments.FileTCSimple
import com.mobile.whitelabel.models.user.image.Sizes
import java.math.BigInteger

data class LocalFile(
    val id: String,
    val messageId: Int? = null,
    @SerializedName("file_url") var fileUrl: String? = null,
    @SerializedName("created_at") var createdAt: String? = null,
    @SerializedName("base_name") var shortName: String? = null,
    var name: String? = null,
    var ext: String? = null,
    val size: BigInteger? = null,
    val sizes: Sizes? = null,
    val token: String? = null,
    val type: Int? = null,
    @SerializedName("is_archived") var isArchived: Boolean? = null
) {
    /**
     * Passes each field across by name, except messageId, which becomes parentId. Null values pass
     * through unchanged.
     */
    fun toModel(): FileTCSimple = FileTCSimple(
        id = id,
        fileUrl = fileUrl,
        createdAt = createdAt,
        type = type,
        shortName = shortName,
        name = name,
        ext = ext,
        size = size,
        sizes = sizes,
        token = token,
        isArchived = isArchived,
        parentId = messageId
    )
}
