/*
 * Runs a utilities-detail callback chosen by the kind fixed at construction. Kind 0 handles a load
 * result, 1 replaces the items, 2 sets up an item, 3 adds a provider, and any other kind updates
 * one. Each branch casts its argument to the type it expects, so a mismatched value throws.
 */
package utilities.detail

import android.view.View
import com.mobile.whitelabel.databinding.FragmentUtilitiesDetailBinding
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.utility.UtilityItem
import com.mobile.whitelabel.presentation.main.more.utilities.list.adapter.UtilitiesDetailFragment

// Shared callback for the utilities detail screen; `kind` selects which handler runs.
class UtilitiesDetailLambda(val fragment: UtilitiesDetailFragment, val kind: Int) : Function1<Any?, kotlin.Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val res = it as Res<*>
                // When contentIfNotHandled is false, the progress view and list are left as they
                // are.
                if (res.contentIfNotHandled) {
                    val loadedCallback = fragment.requireBinding() as FragmentUtilitiesDetailBinding
                    loadedCallback.progress.visibility = View.GONE
                    loadedCallback.recyclerView.visibility = View.VISIBLE

                    // An error clears the list, while a success leaves the items for kind 1 to
                    // supply.
                    if (res is Res.ERROR) {
                        fragment.updateItems(arrayListOf())
                    }
                }
            }
            1 -> fragment.updateItems(it as List<UtilityItem>)
            2 -> {
                val item = it as UtilityItem
                // With no callback set, nothing happens.
                fragment.callback?.let { callback ->
                    callback.itemSetup(item.id, fragment.leaseId)
                }
            }
            3 -> {
                // unsubscribeAll runs even when no callback is set.
                val item = it as UtilityItem
                (fragment.requireViewModel() as UtilitiesDetailViewModel).utilityUseCase.unsubscribeAll()
                fragment.callback?.let { callback ->
                    callback.addProvider(item.id, fragment.leaseId)
                }
            }
            else -> {
                val item = it as UtilityItem
                (fragment.requireViewModel() as UtilitiesDetailViewModel).utilityUseCase.unsubscribeAll()
                fragment.callback?.let { callback ->
                    callback.updateProvider(fragment.utilityId, item.id, fragment.leaseId)
                }
            }
        }
    }
}
