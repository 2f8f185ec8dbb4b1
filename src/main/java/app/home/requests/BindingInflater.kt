/*
 * Builds a LayoutInflater from the context of the ViewGroup it is given, wrapped as a one-argument
 * function object. Every variant takes the same path, so the six shared companion instances return
 * equal results.
 */
package app.home.requests

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class BindingInflater(
    arity: Int,
    @JvmField val variant: Int,
) : Lambda<Any?>(arity),
    Function1<Any?, Any?> {

        /**
         * A null or non-ViewGroup argument makes the cast throw, and variant never changes the
         * outcome.
         */
        override operator fun invoke(element: Any?): Any? = when (variant) {
                0 -> LayoutInflater.from((element as ViewGroup).context)

                1 -> LayoutInflater.from((element as ViewGroup).context)

                2 -> LayoutInflater.from((element as ViewGroup).context)

                3 -> LayoutInflater.from((element as ViewGroup).context)

                4 -> LayoutInflater.from((element as ViewGroup).context)

                else -> LayoutInflater.from((element as ViewGroup).context)
             }

    /**
     * Each shared instance passes arity 1, matching invoke's single argument, and differs only in
     * variant.
     */
    companion object {
        @JvmField
        val inflater0: BindingInflater = BindingInflater(1, 0)

        @JvmField
        val inflater1: BindingInflater = BindingInflater(1, 1)

        @JvmField
        val inflater2: BindingInflater = BindingInflater(1, 2)

        @JvmField
        val inflater3: BindingInflater = BindingInflater(1, 3)

        @JvmField
        val inflater4: BindingInflater = BindingInflater(1, 4)

        @JvmField
        val inflater5: BindingInflater = BindingInflater(1, 5)
    }

}
