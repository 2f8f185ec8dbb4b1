/*
 * Gives back a LayoutInflater built from the parent view group's context, typed as Any?.
 */
package adapter.delegate

import android.view.ViewGroup
import android.view.LayoutInflater

private object ViewBindingFactory : (ViewGroup) -> Any? {

    override fun invoke(parent: ViewGroup): Any? {
        return LayoutInflater.from(parent.context)
    }
}
