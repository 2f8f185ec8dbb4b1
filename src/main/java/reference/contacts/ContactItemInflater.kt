/*
 * Returns a LayoutInflater from the parent view group's context, for inflating contact form rows.
 */
package reference.contacts

import android.view.LayoutInflater
import android.view.ViewGroup

object ContactItemInflater : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
