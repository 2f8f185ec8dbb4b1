/*
 * Accepts an item only when it is a NotificationItem; the list and index are only cast, so other
 * argument types throw.
 */
package app.payments.adapters

import kotlin.jvm.functions.Function3 as TriFunction
import com.mobile.whitelabel.models.notifications.NotificationItem
import kotlin.jvm.internal.Lambda

class NotificationItemPredicate(arity: Int)
    : Lambda<Boolean>(arity), TriFunction<Any, Any, Any, Boolean> {
    override fun invoke(item: Any, items: Any, index: Any): Boolean {
        items as List<*>
        index as Number
        return item is NotificationItem
    }
}
