/*
 * Tells the parent fragment manager that the home guest screen is ready, and wires the
 * create-account button in the more section to HomeGuestNavigator's create-account page.
 */
package com.mobile.whitelabel.presentation.main.home.guest

import android.os.Bundle
import androidx.core.os.bundleOf
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentHomeGuestBinding

class HomeGuestFragment : BaseFragment<FragmentHomeGuestBinding, EmptyViewModel>(EmptyViewModel::class) {
    override fun onViewReady(savedInstanceState: Bundle?) {
        click(requireBinding().sectionMore.createAccountButton, 1000L) {
            HomeGuestNavigator.showCreateAccountPage(this)
        }

        // This posts true under "home_request_key" every time the view is ready. FragmentManager
        // keeps the latest result for that key until a listener is set, so a parent listener
        // registered later still receives it.
        parentFragmentManager.setFragmentResult(
            "home_request_key",
            bundleOf(
                "home_result_key" to true
            )
        )
    }
}
