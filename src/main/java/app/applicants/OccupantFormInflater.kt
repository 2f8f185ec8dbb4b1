/*
 * Supplies a LayoutInflater built from the given parent view's context.
 */
package app.applicants

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda

class OccupantFormInflater(arity: Int) : Lambda<LayoutInflater>(arity), Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }

    companion object {
        /**
         * A single shared instance with arity 1.
         */
        @JvmField
        val INSTANCE = OccupantFormInflater(1)
    }
}
