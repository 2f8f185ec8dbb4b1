/*
 * Turns a parent ViewGroup into a LayoutInflater built from its context, returned as Any. Both
 * variants reach the same result, since parent.context and getContext() read the same property.
 */
package app.documents.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

class ViewGroupInflater(val variant: Int): Function1<ViewGroup, Any> {
    override fun invoke(parent: ViewGroup): Any {
        return when (variant) {
            0 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                layoutInflater
            }

            else -> {val layoutInflater: LayoutInflater = LayoutInflater.from(parent.getContext())
                layoutInflater
            }
        }
    }



    /**
     * Shared instances for variants 0 and 1.
     */
    companion object {
        val PRIMARY: ViewGroupInflater = ViewGroupInflater(0)

        val SECONDARY: ViewGroupInflater = ViewGroupInflater(1)

    }
}
