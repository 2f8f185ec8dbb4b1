package app.filter.callbacks

import com.mobile.whitelabel.databinding.LayoutAcceptsOnlineApplicationsBinding
import com.mobile.whitelabel.presentation.main.more.search.filter.main.MoreFilterFragment

/**
 * kind picks the action: 0 inflates the accepts-online layout and returns that binding, and every
 * other value returns Unit.
 */
class MoreFilterAction(val fragment: MoreFilterFragment, val kind: Int) : () -> Any {
    override operator fun invoke(): Any {
        val fragment = fragment
        when (kind) {
            0 -> {
                return LayoutAcceptsOnlineApplicationsBinding.inflate(fragment.layoutInflater)
            }
            1 -> {
                // Each registered filter callback runs before the view model resets. The shown
                // count is then posted as 0.
                for (callback in fragment.filterCallbacks) {
                    callback()
                }
                fragment.requireViewModel().resetFilters()
                fragment.selectedFilterCount.postValue(0)
                return Unit
            }
            2 -> {
                fragment.requireActivity().finish()
                return Unit
            }
            3 -> {
                // This cast throws ClassCastException unless getSelectedKeys() returns an ArrayList.
                // Filters are saved before the activity finishes.
                fragment.requireViewModel().saveFilters(fragment.petsAdapter.getSelectedKeys() as ArrayList<String>)
                fragment.requireActivity().finish()
                return Unit
            }
            4 -> {
                fragment.acceptsOnlineBinding.acceptsApplicationsSwitch.setChecked(false)
                return Unit
            }
            else -> {
                fragment.petsAdapter.clearSelection()
                return Unit
            }
        }
    }
}
