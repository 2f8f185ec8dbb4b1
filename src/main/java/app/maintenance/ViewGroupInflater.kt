package app.maintenance

import android.view.ViewGroup
import android.view.LayoutInflater

/**
 * Functions that inflate an item for a parent [ViewGroup].
 * */
enum class ViewGroupInflater(val inflate: (parent: ViewGroup) -> Any?) : (ViewGroup) -> Any? by inflate {
    /**
     * Each entry is itself callable as (ViewGroup) -> Any?, forwarding to its lambda.
     */
    INSTANCE_PARENT({
        LayoutInflater.from(it.context)
    }),
    /**
     * Builds with the same arguments as INSTANCE_PARENT.
     */
    INSTANCE_PARENT_ALT({
        LayoutInflater.from(it.context)
    }),
}
