package adapter.delegate

import android.view.ViewGroup
import helpers.ViewBindingInflater

private object ViewBindingFactory : (ViewGroup) -> Any? {

    /**
     * Returns Any?, so callers must cast to the binding type they expect.
     */
    override fun invoke(parent: ViewGroup): Any? {
        return ViewBindingInflater.inflaterFrom(parent, "parent", "from(parent.context)")
    }
}
