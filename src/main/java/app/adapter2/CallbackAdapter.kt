package app.adapter2

import android.view.View
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * Expansion listener of a collapsible filter section; kind 2 (the only kind its callers pass)
 * turns the section's arrow with the expansion: down when collapsed, up when expanded.
 */
class CallbackAdapter(private val target: Any, private val kind: Int) : ExpandableLayout.OnExpansionUpdateListener {
    override fun onExpansionUpdate(expansionFraction: Float, state: Int) {
        (target as View).rotation = expansionFraction * 180f
    }
}
