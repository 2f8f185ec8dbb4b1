/*
 * Lets the user choose what kind of occupant to add (co-applicant, dependent or no choice) and
 * shows the matching form in a pager. When the landlord has made a request and there are no
 * applicants yet, a warning banner and the no-choice option are shown. Each button hands off to an
 * AddOccupantsAction kind, and back presses from the toolbar, the no-choice option and an empty
 * result all go through the dispatcher to kind 0. toggleCoApplicantHolder switches which of the
 * two expandable sections is open.
 */
package com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add

import app.occupants2.AddOccupantsViewModel
import app.occupants2.AddOccupantsAction
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isVisible
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentAdditionalOccupantAddBinding
import com.mobile.whitelabel.enums.AddOccupantScreens
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox
import com.tenantcloud.tenant.R
import app.ui.profile.FunctionObserver
import pagers.AddOccupantsPagerAdapter

class AddOccupantsFragment :
    BaseFragment<FragmentAdditionalOccupantAddBinding, AddOccupantsViewModel>(AddOccupantsViewModel::class) {
    /**
     * Set to the co-applicant checkbox on every view setup, so it holds the current view's default
     * choice.
     */
    var defaultCheckBox: SmoothCheckBox? = null

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireViewModel().checkApplicationCleared(onCleared = { requireActivity().finish() })

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            AddOccupantsAction(this@AddOccupantsFragment, 0)()
        }

        requireBinding().toolbar.title.text = getString(R.string.add_occupant)
        requireBinding().toolbar.buttonBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // For example, a non-empty landlord request with a null or empty dataList gives true; a
        // single existing applicant gives false.
        val isRestrictedAccessToAddOccupants =
            requireViewModel().applicationData.applicants?.landlordRequest?.isNotEmpty() == true &&
                    requireViewModel().applicationData.applicants?.dataList.isNullOrEmpty()
        if (isRestrictedAccessToAddOccupants) {
            requireBinding().landlordRequest.root.isVisible = true
            requireBinding().landlordRequest.warningBanner
                .setReason(requireViewModel().applicationData.applicants?.landlordRequest)
            requireBinding().noChoiceHolder.isVisible = true
        } else {
            requireBinding().landlordRequest.root.isVisible = false
            requireBinding().noChoiceHolder.isVisible = false
        }

        requireBinding().expandableForm.expand(true, false)

        // Swiping is off, so pages change only through setCurrentItem.
        requireBinding().optionsHolder.isUserInputEnabled = false
        requireBinding().optionsHolder.adapter = AddOccupantsPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            3
        )
        requireBinding().optionsHolder.setCurrentItem(AddOccupantScreens.ADD_CO_APPLICANT_SCREEN.id)

        // An empty result leaves the screen by the same path as the toolbar back button.
        requireViewModel().zeroRecordsResult.observe(
            viewLifecycleOwner,
            FunctionObserver({ requireActivity().onBackPressedDispatcher.onBackPressed() }, 0)
        )

        requireBinding().let {
            click(it.coApplicantHolder, 300L) { AddOccupantsAction(this, 1)() }
            click(it.dependentHolder, 300L) { AddOccupantsAction(this, 2)() }
            click(it.noChoiceHolder, 300L) { requireActivity().onBackPressedDispatcher.onBackPressed() }
            click(it.buttonSave, 300L) { AddOccupantsAction(this, 4)() }
            // The co-applicant choice is checked at start to match the pager page selected above.
            it.coApplicantCheckBox.isChecked = true
            defaultCheckBox = it.coApplicantCheckBox
        }
    }

    /**
     * This is not a plain setter. Calling it with true twice opens the no-choice save section,
     * then closes it again, because the second call takes the else branch. A call with false
     * always shows the form.
     */
    fun toggleCoApplicantHolder(isCoApplicantVisible: Boolean) {
        if (isCoApplicantVisible && !requireBinding().expandableNoChoiceSave.isExpanded) {
            requireBinding().expandableNoChoiceSave.expand(true, true)
            requireBinding().expandableForm.expand(false, true)
        } else {
            requireBinding().expandableNoChoiceSave.expand(false, true)
            requireBinding().expandableForm.expand(true, true)
        }
    }
}
