package com.mobile.whitelabel.presentation.main.more.mr.create

import android.os.Bundle

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.payments.adapters.MultiDelegateAdapter
import app.maintenance.request.CreateSecondMaintenanceRequestFragmentArgs
import app.maintenance.request.CreateSecondMaintenanceRequestViewModel
import app.maintenance.request.addPhotoDelegate
import app.maintenance.request.CreateSecondCallback
import app.maintenance.request.CreateSecondRequestCallback
import app.maintenance.request.uploadPhotoDelegate
import app.maintenance.request.description
import app.utility.SetupFragmentCheckListener
import app.dispatch4.DispatchingFunction

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentMaintenanceRequestCreateSecondBinding
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.mr.AvailableOnLocal
import com.tenantcloud.tenant.R

class CreateSecondMaintenanceRequestFragment :
    BaseFragment<FragmentMaintenanceRequestCreateSecondBinding, CreateSecondMaintenanceRequestViewModel>(
        CreateSecondMaintenanceRequestViewModel::class
    ) {

    val navArgs: CreateSecondMaintenanceRequestFragmentArgs by navArgs()
    /**
     * Set in onViewReady, so it must not be read before the view is ready.
     */
    lateinit var availableAdapter: MultiDelegateAdapter

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.label_maintenance_request)
        // Cancel finishes the whole activity, while the back button below only pops this step off
        // the navigation stack.
        click(requireBinding().toolbar.cancel, 300L) { requireActivity().finish() }

        availableAdapter = MultiDelegateAdapter(
            // The row callbacks hand over to the step's callbacks: adding opens the date picker
            // (CreateSecondRequestCallback kind 3), a tap on a date opens its times sheet
            // (DispatchingFunction kind 17), removing drops the row (CreateSecondCallback).
            addPhotoDelegate {
                CreateSecondRequestCallback(this, 3)()
            },
            uploadPhotoDelegate(requireViewModel().dateUtil, {
                DispatchingFunction(this, 17)(availableAdapter.items.indexOf(it), it)
            }, {
                CreateSecondCallback(this, 3)(it)
            }),
            description(requireViewModel().dateUtil, {
                DispatchingFunction(this, 17)(availableAdapter.items.indexOf(it), it)
            }, {
                CreateSecondCallback(this, 3)(it)
            })
        )

        // The list starts with one AvailableOnLocal row whose date and periods are
        // both null, so the adapter has a row to render before the user chooses anything.
        availableAdapter.setItems(listOf(AvailableOnLocal(date = null, periods = null)))

        requireBinding().recyclerView.adapter = availableAdapter

        click(requireBinding().buttonBack, 300L) { findNavController().popBackStack() }
        click(requireBinding().buttonSubmit, 300L) { CreateSecondRequestCallback(this, 2)() }

        // The dates stand open and the alarm code closed while the switch is off; the switch
        // swaps them (SetupFragmentCheckListener kind 6).
        requireBinding().expandableList.setExpanded(true, false)
        requireBinding().authorizationSwitch.setOnCheckedChangeListener(SetupFragmentCheckListener(this, 6))

        // A successful result shows the success toast.
        requireViewModel().result.observe(this) {
            if (it is Res.SUCCESS<*>) android.widget.Toast.makeText(requireContext(), getString(R.string.label_property_request_success), android.widget.Toast.LENGTH_SHORT).show()
            // Stops the progress the submit started; success shows the dialog that closes the
            // screen, an error its dialog (CreateSecondCallback kind 2).
            CreateSecondCallback(this, 2)(it)
        }
    }
}
