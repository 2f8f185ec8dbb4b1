/*
 * Supplies two shared inflater functions, PRIMARY_INFLATER and SECONDARY_INFLATER, each of which
 * turns a parent ViewGroup into a view binding through ViewBindingInflater.
 */
package app.layout.inflate

import android.view.ViewGroup
import app.binding.ViewBindingInflater

// Both instances delegate to the same shared inflation helper.
class LayoutInflaterLambda(private val callbackManager: Int) : Function1<ViewGroup, Any?> {
    override fun invoke(parent: ViewGroup): Any? = when (callbackManager) {
        0 -> ViewBindingInflater.inflate(parent, "parent", "from(parent.context)")
        else -> ViewBindingInflater.inflate(parent, "parent", "from(parent.context)")
    }

    companion object {
        @JvmField
        val PRIMARY_INFLATER = LayoutInflaterLambda(0)

        @JvmField
        val SECONDARY_INFLATER = LayoutInflaterLambda(1)
    }
}
