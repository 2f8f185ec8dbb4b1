/*
 * Turns a parent ViewGroup into the LayoutInflater of that parent's context; both variant values
 * return this same result, and the two shared instances cover variant 0 and variant 1.
 */
package app.ui.inflate

import android.view.ViewGroup
import kotlin.jvm.internal.Lambda
import android.view.LayoutInflater

class ParentInflateFunction(arity: Int, val variant: Int) : Lambda<Any>(arity), (ViewGroup) -> Any {
    override fun invoke(parent: ViewGroup): Any {
        return when (variant) {
            0 -> LayoutInflater.from(parent.context)
            else -> LayoutInflater.from(parent.context)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INSTANCE = ParentInflateFunction(1, 0)

        @JvmField
        val ALTERNATE_INSTANCE = ParentInflateFunction(1, 1)
    }
}
