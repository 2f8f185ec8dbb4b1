/*
 * Shows an application's vehicles as a read-only list, with the vehicle count in the toolbar title
 * and an Edit action when applicationDataViewModel reports the data as editable. All data is read
 * from VehicleListViewModel and its applicationDataViewModel. The back button, system back and an
 * empty vehicle list all navigate up. A warning banner is shown only when the vehicles carry a
 * landlord request.
 */
package com.mobile.whitelabel.presentation.main.application.sections.vehicles.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import backpress.addBackPressCallback
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentVehicleViewBinding
import com.tenantcloud.tenant.R
import vehicles.VehicleListViewModel
import vehicles.StateLoaderLambda

class VehiclesViewFragment : BaseFragment<FragmentVehicleViewBinding, VehicleListViewModel>(VehicleListViewModel::class) {
    /**
     * Built on first use from StateLoaderLambda(this); this one instance is fed the vehicle list
     * and also set as the list's adapter.
     */
    private val adapterDelegate by lazy(StateLoaderLambda(this))

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireViewModel().loadApplicationDataIfNeeded {
            findNavController().navigateUp()
        }

        addBackPressCallback(requireActivity().onBackPressedDispatcher, viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // The count is appended in parentheses with no space, so three vehicles give the vehicles
        // string followed by "(3)".
        requireBinding().toolbar.title.text = getString(R.string.vehicles) + "(" + requireViewModel().getVehicleList().size + ")"

        requireBinding().toolbar.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        if (requireViewModel().applicationDataViewModel.isEditable) {
            requireBinding().toolbar.option.visibility = View.VISIBLE
            requireBinding().toolbar.option.text = getString(R.string.edit)
            requireBinding().toolbar.option.setOnClickListener {
                findNavController().navigate(R.id.action_to_vehicles_edit)
            }
        } else {
            requireBinding().toolbar.option.visibility = View.GONE
        }

        // navigateUp does not return from this method, so with an empty list the adapter and
        // banner below are still set up.
        if (requireViewModel().getVehicleList().size <= 0) {
            findNavController().navigateUp()
        } else {
            adapterDelegate.submit(requireViewModel().getVehicleList())
        }

        requireBinding().vehiclesList.adapter = adapterDelegate

        val applicationResponse = requireViewModel().applicationDataViewModel.vehicles

        // The safe call makes a null vehicles object count as empty, so the banner is hidden
        // unless landlordRequest is non-null and non-empty.
        if (applicationResponse?.landlordRequest.isNullOrEmpty()) {
            requireBinding().landlordRequest.root.visibility = View.GONE
        } else {
            requireBinding().landlordRequest.root.visibility = View.VISIBLE
            requireBinding().landlordRequest.warningBanner.setReason(requireViewModel().applicationDataViewModel.vehicles?.landlordRequest)
        }
    }
}
