package com.mobile.whitelabel.presentation.main.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.navigation4.HomeFragmentCallback
import androidx.fragment.app.setFragmentResultListener
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentHomeBinding
import home.HomeViewModel
import switcher.ContentSwitcher

/**
 * Container for the home screen.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>(HomeViewModel::class) {

    override fun onViewReady(bundle: Bundle?) {
        val authContent = ContentSwitcher(requireBinding().fragmentContainer)
        // All three switchers share one container, the one the signed-in or guest home is put in
        // (hidden until that home reports ready); only the offline one leaves the offline view
        // visible.
        authContent.onShow = { requireBinding().offline.visibility = View.GONE }

        val guestContent = ContentSwitcher(requireBinding().fragmentContainer)
        guestContent.onShow = { requireBinding().offline.visibility = View.GONE }

        val offlineContent = ContentSwitcher(requireBinding().fragmentContainer)
        offlineContent.onShow = { requireBinding().offline.visibility = View.VISIBLE }

        // A null connectivity value counts as offline.
        requireViewModel().connectivityMonitor.isConnected().observe(viewLifecycleOwner) { isConnected ->
            requireBinding().offline.visibility = if (isConnected == true) View.GONE else View.VISIBLE
        }

        // The container takes the signed-in or the guest home by the sign-in state (HomeFragmentCallback kind 0).
        requireViewModel().dataStore.tokenFlow.map { !it.isNullOrEmpty() }.distinctUntilChanged()
            .observe(viewLifecycleOwner) { HomeFragmentCallback(this, 0).invoke(it) }

        setFragmentResultListener("home_request_key") { _, _ ->
            if (bundle == null) authContent.show() else guestContent.show()
        }

        requireBinding().offline.setOnBtnClickListener {
            requireViewModel().reload()
            offlineContent.hide()
        }
        click(requireBinding().greeting.help, 1000L) {
            requireViewModel().openHelp()
        }
    }
}
