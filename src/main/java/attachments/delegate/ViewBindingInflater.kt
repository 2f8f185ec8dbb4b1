/*
 * Both companion instances behave the same because the class holds no state, and each call looks
 * up the inflater again.
 */
package attachments.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

// Supplies a LayoutInflater taken from the parent's context.
internal class ViewBindingInflater : Function1<ViewGroup, LayoutInflater> {
    companion object {
        val PARENT_INFLATER = ViewBindingInflater()
        val PARENT_INFLATER_COPY = ViewBindingInflater()
    }

    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
