/*
 * A function object that turns a parent ViewGroup into the LayoutInflater of that parent's
 * context. It can be passed wherever a (ViewGroup) -> LayoutInflater is expected.
 */
package app.utility.inflate

import android.view.LayoutInflater
import android.view.ViewGroup

class ParentInflater(private val variant: Int) : Function1<@JvmSuppressWildcards ViewGroup, LayoutInflater> {
    companion object {
        /**
         * Two shared instances, with variant 0 and variant 1.
         */
        val PARENT_INFLATER = ParentInflater(0)

        val PARENT_INFLATER_ALT = ParentInflater(1)
    }

    // Both variants give the layout inflater of the parent's context.
    override fun invoke(parent: @JvmSuppressWildcards ViewGroup): LayoutInflater {
        return when (variant) {
            0 -> LayoutInflater.from(parent.context)
            else -> LayoutInflater.from(parent.context)
        }
    }
}
