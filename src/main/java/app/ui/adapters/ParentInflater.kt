package app.ui.adapters

import android.view.ViewGroup
import app.binding.BindingInflater
import kotlin.jvm.internal.Lambda

/**
 * Both variants call BindingInflater.inflate with the same arguments, so the result does not
 * depend on variant.
 */
class ParentInflater(
    arity: Int,
    private val variant: Int
) : Lambda<Any>(arity), Function1<ViewGroup, Any> {

    override fun invoke(parent: ViewGroup): Any = when (variant) {
        0 -> BindingInflater.inflate(parent, "parent", "from(parent.context)")
        else -> BindingInflater.inflate(parent, "parent", "from(parent.context)")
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
