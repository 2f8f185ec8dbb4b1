/*
 * Answers true only for LeaseRecurring items and ignores the list and position arguments; arity
 * goes straight to Lambda.
 */
package app.lease.recurring

import com.mobile.whitelabel.models.leases.LeaseRecurring
import kotlin.jvm.functions.Function3 as TriFunction
import kotlin.jvm.internal.Lambda

class RecurringLeaseFilter(arity: Int) : Lambda<Any?>(arity), TriFunction<Any?, Any?, Any?, Any?> {
    override fun invoke(item: Any?, items: Any?, position: Any?): Any? {
        return item is LeaseRecurring
    }
}
