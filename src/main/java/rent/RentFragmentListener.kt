/*
 * Reacts to offline results from the rent screen's child fragments and supplies titles for its
 * tabs. onFragmentResult toggles the offline stub and tab visibility together, and onConfigureTab
 * serves as the TabLayoutMediator strategy for naming tabs.
 */
package rent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import com.mobile.whitelabel.presentation.main.rent.RentFragment
import com.tenantcloud.tenant.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class RentFragmentListener(private val fragment: RentFragment) : FragmentResultListener,
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onFragmentResult(result: String, bundle: Bundle) {
        // Any one of the three offline flags shows the offline stub and hides the tabs; a missing key reads as
        // false.
        if (bundle.getBoolean("balance_offline_result_key")
            || bundle.getBoolean("leases_offline_result_key")
            || bundle.getBoolean("batch_offline_result_key")
        ) {
            fragment.requireBinding().offline.visibility = View.VISIBLE
            fragment.hideTabs()
        } else {
            // With none of the flags set, an empty bundle included, the stub is hidden and the
            // tabs come back.
            fragment.requireBinding().offline.visibility = View.GONE
            fragment.showTabs()
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Position 0 gets the pay-online title and 1 the leases title; any other position keeps
        // whatever text the tab already had.
        when (position) {
            0 -> tab.setText(fragment.getString(R.string.label_pay_online))
            1 -> tab.setText(fragment.getString(R.string.label_my_leases))
        }
    }

}
