/*
 * Handles fragment results and tab titles for the channels screen. As a result listener, type
 * picks which result key it reads and how it changes the banner, offline view, content or pager;
 * as a tab strategy it ignores type and titles pages by position.
 */
package app.messages.channels

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import com.mobile.whitelabel.databinding.FragmentMessagesChannelsBinding
import com.mobile.whitelabel.presentation.main.messages.channels.ChannelsFragment
import com.tenantcloud.tenant.R
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import java.util.Locale

// type selects the result handled: 0 empty chats, 2 offline state, anything else the active tab
internal class ChannelsFragmentListener(
    private val fragment: ChannelsFragment,
    private val type: Int
) : FragmentResultListener, TabConfigurationStrategy {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            0 -> {
                // getBoolean returns false for a missing key, so only an explicit true hides the
                // content; this branch never shows it again.
                if (result.getBoolean("tenant_chats_empty_result_key")) {
                    fragment.hideContent()
                    (fragment.requireBinding() as FragmentMessagesChannelsBinding).noMessagesBanner.visibility =
                        View.VISIBLE
                }
            }

            2 -> {
                // Here false restores the content and hides the offline view, so this result
                // toggles both ways.
                if (result.getBoolean("chats_offline_result_key")) {
                    (fragment.requireBinding() as FragmentMessagesChannelsBinding).offline.visibility = View.VISIBLE
                    fragment.hideContent()
                } else {
                    (fragment.requireBinding() as FragmentMessagesChannelsBinding).offline.visibility = View.GONE
                    fragment.showContent()
                }
            }

            else -> {
                (fragment.requireBinding() as FragmentMessagesChannelsBinding).viewPager.setCurrentItem(
                    result.getInt("channels_active_tab_result_key"), false
                )
            }
        }
    }

    /**
     * Positions other than 0 and 1 keep whatever text the tab already had.
     */
    override fun onConfigureTab(tab: Tab, position: Int) {
        when (position) {
            0 -> {
                tab.setText(fragment.getString(R.string.label_chats))
            }

            1 -> {
                // Locale.ROOT keeps the uppercasing independent of the device locale.
                tab.setText(fragment.getString(R.string.label_maintenance_requests).uppercase(Locale.ROOT))
            }
        }
    }
}
