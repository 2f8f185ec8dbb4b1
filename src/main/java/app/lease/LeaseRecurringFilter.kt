/*
 * Accepts an item only when it is a LeaseRecurring; the list and position are ignored.
 */
package app.lease

import com.mobile.whitelabel.models.leases.LeaseRecurring

import kotlin.jvm.functions.Function3 as TriFunction

object LeaseRecurringFilter : TriFunction<Any?, List<*>, Int, Boolean> {
    override fun invoke(newItem: Any?, items: List<*>, pos: Int): Boolean {
        return newItem is LeaseRecurring
    }
}
