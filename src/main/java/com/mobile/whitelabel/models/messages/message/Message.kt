/*
 * Models a thread message as Gson deserializes it, with snake_case JSON keys mapped through
 * SerializedName. getFormattedBody reads the HTML body once as plain text and once as a Jsoup
 * document. It then returns a ParseMessage, a LinkMessage or a String, so callers must check the
 * runtime type. toEntity copies the fields into a LocalMessage, reducing files to a flag and
 * isRead to a status.
 */
package com.mobile.whitelabel.models.messages.message

import android.text.Html
import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.base.extension.shortenTo
import com.mobile.whitelabel.database.entity.messages.LocalMessage
import com.mobile.whitelabel.enums.MessageStatusTypes
import com.mobile.whitelabel.models.attachments.FileTCSimple
import com.mobile.whitelabel.models.messages.message.sender.Sender
import com.mobile.whitelabel.models.messages.ui.LinkMessage
import com.mobile.whitelabel.models.messages.ui.ParseMessage
import org.jsoup.Jsoup

data class Message(
        val id: Int? = null,
        @SerializedName("thread_id") val threadId: Int,
        @SerializedName("updated_at") val updatedAt: String? = null,
        @SerializedName("system_type") val systemType: String? = null,
        @SerializedName("sender_name") val senderName: String? = null,
        val body: String? = null,
        val notice: Notice? = null,
        val sender: Sender? = null,
        @SerializedName("created_at") val createdAt: String? = null,
        var files: List<FileTCSimple>? = null,
        val parent: Message? = null,
        @SerializedName("is_deleted") var isDeleted: Boolean = false,
        @SerializedName("is_read") val isRead: Boolean? = false,
        @SerializedName("is_updated") val isUpdated: Boolean = false
) {

    // A listing link yields a ParseMessage; otherwise every link is collected into a LinkMessage.
    // If parsing fails, the plain text of the HTML body is returned.
    fun getFormattedBody(): Any {
        // A null body yields an empty String rather than a message object.
        return body?.let {
            // The plain text is computed before the try so the catch branch can still return it.
            val spanned = Html.fromHtml(it, 0, null, null)
            val html = spanned.toString()
            try {
                val document = Jsoup.parse(it)
                val link = document.select("a.listing-link")
                if (link.isNotEmpty()) {
                    // Only the first listing link is used; a missing or non-numeric listing id
                    // becomes 0.
                    with(link[0]) {
                        return@getFormattedBody ParseMessage(
                                html,
                                text().trim(),
                                attr("data-rentler-listing-id").toIntOrNull() ?: 0
                        )
                    }
                } else {
                    val pairList = document.select("a").map { element ->
                        val url = element.attr("href")
                        val name = element.text()
                        // A bare URL, whose text equals its href, gets a label cut by
                        // shortenTo(30); named links keep their own text.
                        url to if (url == name) name.shortenTo(30) else name
                    }
                    // With no anchors at all, this still returns a LinkMessage holding an empty
                    // list.
                    return@getFormattedBody LinkMessage(html, pairList)
                }
            } catch (e: Exception) {
                html
            }
        } ?: ""
    }

    /**
     * file and maintenanceRequest are always null here; status is SEEN only when isRead is true,
     * and null when it is false or null.
     */
    fun toEntity(): LocalMessage =
            LocalMessage(
                    remoteId = id,
                    threadId = threadId,
                    updatedAt = updatedAt,
                    senderName = senderName,
                    systemType = systemType,
                    body = body,
                    notice = notice,
                    file = null,
                    sender = sender,
                    createdAt = createdAt,
                    parent = parent,
                    isDeleted = isDeleted,
                    status = if (isRead == true) MessageStatusTypes.SEEN.status else null,
                    isUpdated = isUpdated,
                    maintenanceRequest = null,
                    hasAttachments = !(files == null || files!!.isEmpty())
            )
}
