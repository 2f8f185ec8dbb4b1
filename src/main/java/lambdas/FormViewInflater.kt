package lambdas

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Supplies a LayoutInflater taken from the parent view's context for inflating row bindings.
 */
object FormViewInflater : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
