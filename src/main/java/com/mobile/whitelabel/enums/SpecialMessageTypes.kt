/*
 * Links three special chat notices to their string resources; value holds a resource ID, not text,
 * and must be resolved through resources before display.
 */
package com.mobile.whitelabel.enums

import androidx.annotation.StringRes
import com.tenantcloud.tenant.R

enum class SpecialMessageTypes(
    @StringRes val value: Int,
) {
    JOINED_CONVERSATION(R.string.has_joined_conversation),
    LEFT_CONVERSATION(R.string.has_left_conversation),
    MESSAGE_HAS_BEEN_REMOVED(R.string.message_has_been_removed),
}
