package app.ui.adapters

import android.view.ViewGroup
import android.view.LayoutInflater
import kotlin.jvm.internal.Lambda

/**
 * Both variants give the parent's layout inflater, so the result does not
 * depend on variant.
 */
class ParentInflater(
    arity: Int,
    private val variant: Int
) : Lambda<Any>(arity), Function1<ViewGroup, Any> {

    override fun invoke(parent: ViewGroup): Any = when (variant) {
        0 -> LayoutInflater.from(parent.context)
        else -> LayoutInflater.from(parent.context)
    }

    /**
     * Shared instances. Arity 1 matches the single ViewGroup parameter of invoke.
     */
    companion object {
        @JvmField
        val primary = ParentInflater(arity = 1, variant = 0)
        @JvmField
        val secondary = ParentInflater(arity = 1, variant = 1)
    }
}
