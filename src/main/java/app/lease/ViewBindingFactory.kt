package app.lease

import android.view.LayoutInflater
import android.view.ViewGroup

import viewbinding.ViewBindingInflater

/**
 * Maps a parent ViewGroup to the LayoutInflater used for view-binding inflation.
 */
object ViewBindingFactory : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return ViewBindingInflater.inflaterFrom(parent, "parent", "from(parent.context)")
    }
}
