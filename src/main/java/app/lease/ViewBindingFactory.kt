/*
 * Supplies a LayoutInflater from the parent's context; no binding is created here.
 */
package app.lease

import android.view.LayoutInflater
import android.view.ViewGroup

object ViewBindingFactory : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
