/*
 * Adapts a MoreFilterFragment to a one-argument callback whose meaning depends on kind. Each
 * branch casts the untyped value to the type it expects, so an argument of another type makes the
 * cast throw. Only kind 1 returns something other than Unit.
 */
package app.filter.callbacks

import android.view.View
import com.mobile.whitelabel.databinding.FragmentMoreFilterBinding
import com.mobile.whitelabel.enums.FilterStates
import com.mobile.whitelabel.presentation.main.more.search.filter.main.MoreFilterFragment
import com.tenantcloud.tenant.R

/**
 * kind 0 refreshes the toolbar title and badge from a count, 1 turns a string resource id into text,
 * and any other value recounts filters for a state.
 */
class MoreFilterCallback(val fragment: MoreFilterFragment, val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        val fragment = fragment
        when (kind) {
            0 -> {
                // For example, a count of 3 shows the filters string followed by "(3)" with the
                // badge visible, while 0 shows the bare string with the badge gone.
                val count = value as Int?
                if (count != 0) {
                    (fragment.requireBinding() as FragmentMoreFilterBinding).toolbar.title.text = fragment.getString(R.string.filters) + "(" + count + ")"
                    (fragment.requireBinding() as FragmentMoreFilterBinding).toolbar.badge.visibility = View.VISIBLE
                    return Unit
                }
                (fragment.requireBinding() as FragmentMoreFilterBinding).toolbar.title.text = fragment.getString(R.string.filters)
                (fragment.requireBinding() as FragmentMoreFilterBinding).toolbar.badge.visibility = View.GONE

                return Unit
            }
            1 -> {
                // Gives back the resolved text for the given string resource id.
                val res = value as Int
                return fragment.getString(res)
            }
            else -> {
                // Passes the state to the fragment's own filter recount.
                val state = value as FilterStates
                fragment.updateFilterCount(state)
                return Unit
            }
        }
    }
}
