/*
 * Given a parent ViewGroup, returns whatever ViewBindingInflater.layoutInflaterFrom yields for it,
 * passing two fixed label strings.
 */
package app.binding.factory

import android.view.ViewGroup
import app.viewbinding.ViewBindingInflater

public object ParentInflaterLambda : Function1<ViewGroup, Any?> {
    override fun invoke(v: ViewGroup): Any? = ViewBindingInflater.layoutInflaterFrom(v, "parent", "from(parent.context)")

}
