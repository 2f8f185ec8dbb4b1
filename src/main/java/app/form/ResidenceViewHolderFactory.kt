/*
 * Maps a parent view group to a LayoutInflater built from that parent's context.
 */
package app.form

import android.view.ViewGroup
import android.view.LayoutInflater
import kotlin.jvm.internal.Lambda

object ResidenceViewHolderFactory : Lambda<Any>(1), Function1<ViewGroup, Any> {
    override fun invoke(parent: ViewGroup): Any =
        LayoutInflater.from(parent.context)
}
