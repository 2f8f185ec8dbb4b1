/*
 * Turns a parent ViewGroup into a LayoutInflater built from that parent's context; the companion
 * holds one shared instance.
 */
package application.completion

import android.view.LayoutInflater
import android.view.ViewGroup

internal class ParentBindingFactory : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)

    companion object {
        internal val instance: ParentBindingFactory = ParentBindingFactory()
    }
}
