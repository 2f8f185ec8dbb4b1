/*
 * Gives a LayoutInflater from the parent view's context, for view-binding delegates.
 */
package app.forms

import android.view.LayoutInflater
import android.view.ViewGroup

internal object ParentInflaterFunction :
    Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
