/*
 * Edits the applicant's vehicles as a list of forms held in `VehicleFormAdapter` and shown in a
 * RecyclerView. Setup updates the view model, loads the bundled states list into it, gives the
 * form its required-field error messages, and shows the forms described by `vehicleFormTypes`.
 * Back press and the toolbar, back and save buttons dispatch through `ClickListener` or numbered
 * `VehiclesEditAction` and `VehiclesEditCallback` instances. Forms emitted on `vehicleFlow`
 * replace the shown ones. Form validity and three result LiveData are observed with the view's
 * lifecycle owner.
 */
package com.mobile.whitelabel.presentation.main.application.sections.vehicles.edit

import android.os.Bundle
import backpress.addBackPressCallback
import app.changeemail.FormValidityObserver
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentVehiclesEditBinding
import com.mobile.whitelabel.models.State
import com.mobile.whitelabel.utils.getJsonDataFromAsset
import com.tenantcloud.tenant.R
import app.listeners.ClickListener
import vehicle.form.VehicleFormAdapter
import app.coroutines.batch.VehiclesEditAction
import app.coroutines.batch.VehiclesEditCallback
import app.coroutines.batch.VehiclesSectionViewModel

class VehiclesEditFragment: BaseFragment<FragmentVehiclesEditBinding, VehiclesSectionViewModel>(VehiclesSectionViewModel::class) {
    /**
     * Built lazily on first access by invoking `VehiclesEditAction` with code 0 and casting the
     * result, so the same form adapter outlives view recreation of this fragment instance.
     */
    val form: VehicleFormAdapter by lazy { VehiclesEditAction(this, 0)() as VehicleFormAdapter }

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireViewModel().update(VehiclesEditAction(this, 1))
        // Save starts enabled on every view setup, whatever state the forms are in.
        requireBinding().bottomNavigation.save.isEnabled = true
        // States list bundled with the app as a JSON asset
        requireViewModel().states = getJsonDataFromAsset<State>(requireContext(), "states.json")
        requireActivity()
            .onBackPressedDispatcher
            .addBackPressCallback(viewLifecycleOwner) { VehiclesEditCallback(this@VehiclesEditFragment, 4)(Unit) }
        // All seven messages are assigned before the adapter is attached and `showForms` is
        // called.
        form.apply {
            typeError = getString(R.string.type_is_required)
            makeError = getString(R.string.make_is_required)
            modelError = getString(R.string.model_is_required)
            yearError = getString(R.string.year_is_required)
            colorError = getString(R.string.color_is_required)
            licensePlateError = getString(R.string.license_plate_number_is_required)
            registeredInError =  getString(R.string.registered_in_is_required)
        }
        requireBinding().vehiclesList.adapter = form
        form.showForms(requireViewModel().vehicleFormTypes)
        requireBinding().toolbar.title.text = getString(R.string.vehicles)
        requireBinding().toolbar.cancel.setOnClickListener(ClickListener(this, 19))
        click(requireBinding().bottomNavigation.back, 300L) { VehiclesEditAction(this, 2)() }
        click(requireBinding().bottomNavigation.save, 300L) { VehiclesEditAction(this, 3)() }

        // Changes to the pending fields are handled by `FormValidityObserver` with code 8 while
        // the view is alive.
        form.pendingFields.observe(viewLifecycleOwner, FormValidityObserver(this, 8))
        // Forms sent back after a failed completion are shown again.
        collectFlowSafely { requireViewModel().vehicleFlow.collect { form.showForms(it) } }

        // Zero-record, submit and vehicle results each go to `VehiclesEditCallback` with their own
        // code, 5, 6 and 7, and stop with the view lifecycle.
        requireViewModel().zeroRecordsResult.observe(viewLifecycleOwner) { VehiclesEditCallback(this, 5)(it) }
        requireViewModel().submitResult.observe(viewLifecycleOwner) { VehiclesEditCallback(this, 6)(it) }
        requireViewModel().vehiclesResult.observe(viewLifecycleOwner) { VehiclesEditCallback(this, 7)(it) }
    }
}
