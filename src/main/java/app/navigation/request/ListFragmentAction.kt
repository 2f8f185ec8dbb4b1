/*
 * Runs the list screen's parameterless actions, chosen by type code. Type 2 returns a new adapter,
 * and every other branch returns Unit after its side effects.
 */
package app.navigation.request

import androidx.lifecycle.viewModelScope
import app.clicklisteners.ItemDiffCallback
import app.clicklisteners.MaintenanceRequestAdapter
import app.clicklisteners.MaintenanceRequestDelegate
import kotlinx.coroutines.launch
import app.dispatch4.DispatchingFunction
import navigation.NavigationHelper
import com.mobile.whitelabel.presentation.main.more.mr.list.ListMaintenanceRequestsFragment

/**
 * Parameterless actions of the maintenance request list, selected by [type].
 * Type 2 builds the list adapter; the others return [Unit].
 */
class ListFragmentAction(
    @JvmField val fragment: ListMaintenanceRequestsFragment,
    @JvmField val type: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (type) {
            0 -> {
                // Type 0 opens the create screen, as ListFragmentCallback's fallback branch does.
                NavigationHelper.findController(fragment).navigate(ActionToCreateFirst())
                return Unit
            }
            1 -> {
                // Type 1 refreshes the screen's visibility and closes any items left open by a
                // swipe.
                fragment.updateVisibility()
                fragment.mrAdapter.closeAllItems()
                return Unit
            }
            2 -> {
                val dateUtil = fragment.requireViewModel().dateUtil
                // A tap on an item goes to ListFragmentCallback type 2, which opens that request.
                // A swipe click goes to DispatchingFunction case 25.
                val onClick = ListFragmentCallback(fragment, 2)
                val onClickSwipe = DispatchingFunction(fragment, 25)
                val diffCallback = ItemDiffCallback<Any>(0)
                return MaintenanceRequestAdapter(
                    diffCallback,
                    MaintenanceRequestDelegate(dateUtil, onClick, onClickSwipe),
                )
            }
            3 -> {
                fragment.requireActivity().finish()
                return Unit
            }
            else -> {
                // Any type outside 0–3 lands here; ListStateWatcher's retry calls it with 4. The
                // pager action list is reset to an empty list, so queued Edit and Remove actions
                // are dropped. Active leases are reloaded and the adapter refreshes its paging
                // data.
                fragment.requireViewModel().listObservable.updateIfIdle()
                val viewModel = fragment.requireViewModel()
                viewModel.maintenanceRequestObservable.scope.value = emptyList<Any>()
                viewModel.viewModelScope.launch(block = LoadActiveLeasesTask(viewModel))
                fragment.mrAdapter.refresh()
                return Unit
            }
        }
    }
}
