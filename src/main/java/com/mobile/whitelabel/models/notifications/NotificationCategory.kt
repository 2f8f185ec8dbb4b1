package com.mobile.whitelabel.models.notifications

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.tenantcloud.tenant.R

/**
 * Represents a notification category with its associated actions and frequency settings.
 *
 * This data class is used to store notification preferences and provides
 * a utility method to generate a human-readable label for the enabled actions.
 *
 * @property actions The delivery channels (push, email, sms) for this category.
 *                   A null value is shown as "Off".
 * @property frequency A list of frequency preferences for this category.
 * @property isUnsubscribed Indicates whether the user has unsubscribed from notifications of this category.
 */
data class NotificationCategory(
    val actions: NotificationActions?,
    var frequency: List<Int>?,
    @SerializedName("is_unsubscribed")
    val isUnsubscribed: Boolean? = null
) {
    /**
     * Retrieves a human-readable string representation of the enabled actions for this notification category.
     *
     * This method resolves localized strings for each enabled action type (email, push, sms)
     * and joins them with a comma. If no actions are enabled, returns an "Off" label.
     *
     * @param context The Android context used to resolve string resources.
     * @return A readable string listing the enabled actions (e.g., "Email, Push, SMS").
     *         Returns "Off" if no actions are enabled or if the entire actions object is null.
     */
    fun getEnabledActionsLabel(context: Context): String {
        // The lambda always returns a non-null String, so the elvis fallback fires only when
        // actions itself is null.
        return actions?.let { actionsList ->
            buildList {
                // Labels always appear in the order email, push, sms, whatever the field order.
                // With email and sms true, the result is those two labels joined by ", ".
                if (actionsList.email == true) add(context.getString(R.string.email))
                if (actionsList.push == true) add(context.getString(R.string.push))
                // With every channel false or null, the list is empty, and ifEmpty below turns the
                // empty string into the off label.
                if (actionsList.sms == true) add(context.getString(R.string.sms))
            }.joinToString()
                .ifEmpty { context.getString(R.string.off) }
        } ?: context.getString(R.string.off)
    }
}
