/*
 * Supplies the LayoutInflater bound to the given parent view's context.
 */
package income

import android.view.LayoutInflater
import android.view.ViewGroup

object ViewInflaterLambda : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)
}
