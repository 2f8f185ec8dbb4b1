/*
 * Enum mapping message status strings to display strings, with a check for the seen status.
 */
package com.mobile.whitelabel.enums

import androidx.annotation.StringRes
import com.tenantcloud.tenant.R

enum class MessageStatusTypes(val status: String, @StringRes val resValue: Int) {
    SENDING("sending", R.string.message_status_sending),
    /**
     * Shows the same sending text as SENDING.
     */
    RETRYING("retrying", R.string.message_status_sending),
    SEND_ERROR("send_error", R.string.message_status_send_error),
    SEEN("seen", R.string.label_messages_seen);

    companion object {
        /**
         * Compares the raw string only, so null and every other status count as unread.
         */
        fun isRead(value: String?) = value == MessageStatusTypes.SEEN.status
    }
}
