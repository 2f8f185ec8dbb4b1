/*
 * Returns a LayoutInflater for the parent view's context; every declarationClass value takes an
 * identical branch, so the three shared instances behave the same.
 */
package lease.ui

import android.view.ViewGroup

import android.view.LayoutInflater

internal class InflaterFunction(private val declarationClass: Int) : (ViewGroup) -> Any {
    override fun invoke(parent: ViewGroup): Any = when (declarationClass) {
        0 -> LayoutInflater.from(parent.context)
        1 -> LayoutInflater.from(parent.context)
        else -> LayoutInflater.from(parent.context)
    }

    companion object {
        val FIRST_INSTANCE = InflaterFunction(0)
        val SECOND_INSTANCE = InflaterFunction(1)
        val THIRD_INSTANCE = InflaterFunction(2)
    }
}
