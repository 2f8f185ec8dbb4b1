/*
 * Builds the More menu, where each row either navigates inside the current navigation graph or,
 * for maintenance requests, starts a separate activity. The support row starts out visible or
 * hidden from the saved auth data and is updated again whenever the view model's user data flow
 * emits. A logout event from the view model's logout manager finishes the hosting activity.
 */
package com.mobile.whitelabel.presentation.main.more

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentMoreBinding
import com.mobile.whitelabel.models.user.UserMeta
import com.mobile.whitelabel.presentation.main.more.mr.MaintenanceRequestsActivity
import com.tenantcloud.tenant.R
import r30.MoreViewModel

class MoreFragment : BaseFragment<FragmentMoreBinding, MoreViewModel>(
    MoreViewModel::class
) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The comparison with true hides the row both when there is no auth data and when the flag
        // is null.
        val isShowIntercomSupport = dataStore.getAuthData()?.isIntercomEnabled == true
        requireBinding().intercomSupport.isVisible = isShowIntercomSupport

        // All six rows register through the activity-receiver click helper with the same 300L
        // argument.
        requireActivity().click(requireBinding().searchesHolder, 300L) { onSearchesClicked() }
        requireActivity().click(requireBinding().maintenanceRequestHolder, 300L) { onMaintenanceRequestClicked() }
        requireActivity().click(requireBinding().utilityProvidersHolder, 300L) { onUtilityProvidersClicked() }
        requireActivity().click(requireBinding().settingsHolder, 300L) { onSettingsClicked() }
        requireActivity().click(requireBinding().sydeTixHolder, 300L) { onSydeTixClicked() }
        requireActivity().click(requireBinding().intercomSupport, 300L) { onIntercomSupportClicked() }

        // The label is the version string resource, then a space, then a literal version.
        requireBinding().version.text =
            "${getString(R.string.label_version)} 1.25.1"

        // This keeps the support item's visibility in step with later user data changes, read from
        // the saved auth data.
        requireViewModel().dataStore.getUserDataFlow().observe(this) { handleUserData(requireViewModel().dataStore.getAuthData()) }
        // Finishing the activity removes this fragment and every other screen it hosts, so nothing
        // stays visible after logout.
        requireViewModel().logoutManager.logoutEventLiveData.observe(this) { handleLogoutEvent() }
    }

    private fun onSearchesClicked() {
        findNavController().navigate(R.id.action_more_to_searches)
    }

    private fun onMaintenanceRequestClicked() {
        // No extras are sent, so MaintenanceRequestsActivity falls back to its list start
        // destination.
        startActivity(Intent(requireContext(), MaintenanceRequestsActivity::class.java))
    }

    private fun onUtilityProvidersClicked() {
        findNavController().navigate(R.id.action_more_to_utility_providers)
    }

    private fun onSettingsClicked() {
        findNavController().navigate(R.id.action_more_to_settings)
    }

    private fun onSydeTixClicked() {
        findNavController().navigate(R.id.action_more_to_property_board)
    }

    private fun onIntercomSupportClicked() {
        findNavController().navigate(R.id.action_more_to_intercom_support)
    }

    private fun handleUserData(meta: UserMeta?) {
        // Null meta, or a null flag, hides the support row.
        requireBinding().intercomSupport.isVisible = meta?.isIntercomEnabled == true
    }

    private fun handleLogoutEvent() {
        requireActivity().finish()
    }
}
