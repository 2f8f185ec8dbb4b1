package app.form

import android.view.ViewGroup
import app.binding.ViewBindingInflater
import kotlin.jvm.internal.Lambda

object ResidenceViewHolderFactory : Lambda<Any>(1), Function1<ViewGroup, Any> {
    /**
     * Builds the row's binding inside the given parent group.
     */
    override fun invoke(parent: ViewGroup): Any =
        ViewBindingInflater.createInflater(parent, "parent", "from(parent.context)")
}
