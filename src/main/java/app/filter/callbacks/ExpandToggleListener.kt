/*
 * Toggles a filter picker's expandable section on each click by flipping its current expanded
 * state, then attaches an expansion update listener built around the picker's arrow view.
 */
package app.filter.callbacks

import android.view.View
import app.adapter2.CallbackAdapter
import com.mobile.whitelabel.databinding.LayoutFilterPickerBinding
import com.mobile.whitelabel.presentation.main.more.search.filter.main.MoreFilterFragment

class ExpandToggleListener(fragment: MoreFilterFragment, val binding: LayoutFilterPickerBinding, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = this.binding
        val shouldExpand = !binding.expandableUnit.isExpanded
        val expandableUnit = binding.expandableUnit
        expandableUnit.setExpanded(shouldExpand)
        // The listener is set again on every click, after the new state has been applied.
        expandableUnit.setOnExpansionUpdateListener(CallbackAdapter(binding.arrow, 2))
    }
}
