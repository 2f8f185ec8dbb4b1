package app.notify.main

import com.mobile.whitelabel.models.notifications.NotificationActions
import com.mobile.whitelabel.models.notifications.NotificationCategory
import com.mobile.whitelabel.models.notifications.NotificationItem
import com.mobile.whitelabel.models.notifications.SectionItem
import com.mobile.whitelabel.presentation.main.more.settings.notifications.main.NotifyMainFragment

/**
 * Saves a changed notification category. Mode 0 switches a section's push flag,
 * any other mode applies edited actions of a notification item.
 */
class CategoryUpdater(
    private val screen: NotifyMainFragment,
    private val mode: Int,
) : (Any?, Any?) -> Unit {
    /**
     * The types of p1 and p2 depend on mode, and a mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val section = p1 as SectionItem
                val push = p2 as Boolean
                // The section's switch is the category's isUnsubscribed flag: only that is replaced
                // on an existing category. With no category, a new one is built with the flag set
                // and null for the other two fields.
                val category =
                    section.category?.copy(isUnsubscribed = push) ?: NotificationCategory(null, null, push)
                screen.requireViewModel().updateNotificationSettings(
                    section.apiKey!!,
                    category
                )
            }

            else -> {
                val notificationItem = p1 as NotificationItem
                val updatedActions = p2 as NotificationActions
                // The existing category keeps its other fields. Without one, a category is built
                // from the actions alone.
                val category =
                    notificationItem.category?.copy(actions = updatedActions)
                        ?: NotificationCategory(updatedActions, null)
                screen.requireViewModel().updateNotificationSettings(
                    notificationItem.apiKey,
                    category
                )
            }
        }
    }
}
