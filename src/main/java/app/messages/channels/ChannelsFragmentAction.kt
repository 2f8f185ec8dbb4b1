/*
 * Callback for the channels screen whose type picks one action: open search, pick the pager page
 * when the messages tab is selected, or refresh data and tell child fragments to reload. It
 * reaches the view model and binding through casts, so the fragment must hold a ChannelsViewModel
 * and a FragmentMessagesChannelsBinding or the cast throws.
 */
package app.messages.channels

import android.os.Bundle
import com.mobile.whitelabel.databinding.FragmentMessagesChannelsBinding
import com.mobile.whitelabel.enums.BottomBarTabEnum
import com.mobile.whitelabel.enums.ChatChannels
import com.mobile.whitelabel.presentation.main.messages.channels.ChannelsFragment
import com.tenantcloud.tenant.R
import navigation.NavigationHelper
import kotlin.Unit

// type selects the callback: 0 opens the search screen, 1 reacts to a bottom bar tab, anything else reloads the channels
class ChannelsFragmentAction(
    private val fragment: ChannelsFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (type) {
            0 -> {
                NavigationHelper.navigate(
                    R.id.action_to_search_place,
                    NavigationHelper.getNavController(fragment)
                )
            }

            1 -> {
                // A param that is neither an Int nor null makes this cast throw; null never equals
                // the tab id, so nothing happens.
                val tabLayoutId = param as Int?
                if (tabLayoutId == BottomBarTabEnum.MESSAGES_TAB.id) {
                    val unreadCountMap =
                        (fragment.requireViewModel() as ChannelsViewModel).countersObservable.unreadCounts.value
                    val tenantCount = unreadCountMap?.get(ChatChannels.TENANT_CHAT) ?: 0
                    val maintenanceCount = unreadCountMap?.get(ChatChannels.MAINTENANCE_REQUESTS) ?: 0
                    // Page 1 is chosen only when there are no tenant unreads but some maintenance
                    // unreads: tenant 0 and maintenance 3 gives 1, tenant 2 and maintenance 3
                    // gives 0, and a missing map gives 0.
                    val index = if (tenantCount <= 0 && maintenanceCount > 0) {
                        1
                    } else {
                        0
                    }
                    (fragment.requireBinding() as FragmentMessagesChannelsBinding).viewPager.setCurrentItem(
                        index, false
                    )
                }
            }

            else -> {
                (fragment.requireViewModel() as ChannelsViewModel).updateBaseDataViewModel.updateIfIdle()
                // An empty result under this key reaches whatever listener a child fragment
                // registered for it on childFragmentManager.
                fragment.childFragmentManager.setFragmentResult(
                    "channels_reload_key",
                    Bundle(0)
                )
            }
        }
    }
}
