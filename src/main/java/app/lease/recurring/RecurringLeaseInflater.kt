/*
 * Returns a LayoutInflater for the context of the given parent, which must be a ViewGroup;
 * INSTANCE is one shared arity-1 copy.
 */
package app.lease.recurring

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

class RecurringLeaseInflater(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(parent: Any?): Any? {
        return LayoutInflater.from((parent as ViewGroup).context)
    }

    companion object {
        @JvmField
        val INSTANCE = RecurringLeaseInflater(1)
    }
}
