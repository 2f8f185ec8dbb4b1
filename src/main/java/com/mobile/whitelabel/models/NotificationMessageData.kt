/*
 * Carries a notification's thread and lease ids plus its text fields, and converts them to and
 * from a Bundle or a string-keyed map. When a key is missing, both readers fill in -1 for ids,
 * empty strings for text, and a fixed default action. Because toBundle writes every field under
 * the keys that fromBundle reads, a Bundle it produces reads back to equal values.
 */
package com.mobile.whitelabel.models

import android.os.Bundle
import com.google.gson.annotations.SerializedName

data class NotificationMessageData(
    @SerializedName("thread_id")
    val threadId: Int,
    @SerializedName("lease_id")
    val leaseId: Int,
    val title: String,
    val message: String,
    val action: String,
    val channel: String,
    @SerializedName("sender_name")
    val senderName: String,
) {
    /**
     * Ids are stored as Int, so fromBundle's getInt finds them directly without needing its string
     * fallback.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putInt("thread_id", threadId)
            putInt("lease_id", leaseId)
            putString("action", action)
            putString("title", title)
            putString("message", message)
            putString("channel", channel)
            putString("sender_name", senderName)
        }
    }

    companion object {
        fun fromBundle(bundle: Bundle): NotificationMessageData {
            // Ids may arrive as Int or as a numeric string. getInt returns the stored Int, or else
            // falls back to parsing the String: "42" gives 42, and absence gives -1. The fallback
            // is evaluated first, so a non-numeric string throws NumberFormatException.
            return NotificationMessageData(
                threadId = bundle.getInt("thread_id", bundle.getString("thread_id")?.toInt() ?: -1),
                leaseId = bundle.getInt("lease_id", bundle.getString("lease_id")?.toInt() ?: -1),
                title = bundle.getString("title", ""),
                message = bundle.getString("message", ""),
                action = bundle.getString("action", "App\\Notifications\\Messages\\NewMessageReceived"),
                channel = bundle.getString("channel", ""),
                senderName = bundle.getString("sender_name", ""),
            )
        }

        fun fromMap(messageData: Map<String, Any>): NotificationMessageData {
            // Every value is cast to String, so a non-string value throws ClassCastException. Ids
            // are parsed from strings, so "7" gives 7 and a non-numeric id throws
            // NumberFormatException.
            return NotificationMessageData(
                threadId = (messageData["thread_id"] as String?)?.toInt() ?: -1,
                leaseId = (messageData["lease_id"] as String?)?.toInt() ?: -1,
                title = messageData["title"] as String? ?: "",
                message = messageData["message"] as String? ?: "",
                action = messageData["action"]
                    as String? ?: "App\\Notifications\\Messages\\NewMessageReceived",
                channel = messageData["channel"] as String? ?: "",
                senderName = messageData["sender_name"] as String? ?: "",
            )
        }
    }
}
