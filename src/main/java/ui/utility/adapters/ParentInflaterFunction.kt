/*
 * A function object that takes a parent ViewGroup and returns a LayoutInflater for its context;
 * the companion holds four shared instances that differ only by index.
 */
package ui.utility.adapters

import android.view.ViewGroup
import android.view.LayoutInflater
import kotlin.jvm.internal.Lambda

/**
 * The arity goes to the Lambda base; each companion instance passes 1, matching the single
 * ViewGroup parameter.
 */
class ParentInflaterFunction(arity: Int, private val index: Int) : (ViewGroup) -> Any, Lambda<Any>(
    arity
) {

    companion object {
        val complete = ParentInflaterFunction(1, 0)

        val incomplete = ParentInflaterFunction(1, 1)

        val incompleteInternet = ParentInflaterFunction(1, 2)

        val disabled = ParentInflaterFunction(1, 3)
    }

    // The index selects which shared instance's branch runs.
    override fun invoke(parent: ViewGroup): Any = when (index) {
        0 -> LayoutInflater.from(parent.context)
        1 -> LayoutInflater.from(parent.context)
        2 -> LayoutInflater.from(parent.context)
        else -> LayoutInflater.from(parent.context)
    }
}
