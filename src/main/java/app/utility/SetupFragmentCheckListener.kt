/*
 * Reacts to toggles on several unrelated screens, with mode choosing both the screen and the
 * reaction. Most branches derive a button's enabled state or a view's visibility from isChecked
 * plus, at most, one view-model check. Mode 5 also updates a filter view model and a
 * selected-filter counter. Mode 6 collapses one of two expandable sections and attaches a
 * MaintenanceStepListener to it. The listener keeps no state of its own and reads the fragment's
 * binding and view model afresh on each call.
 */
package app.utility

import android.widget.CompoundButton
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import com.mobile.whitelabel.base.extension.hideKeyboard
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment
import com.mobile.whitelabel.presentation.main.applications.screening.issue.ScreeningIssueVerifyFragment
import com.mobile.whitelabel.presentation.main.more.mr.create.CreateSecondMaintenanceRequestFragment
import com.mobile.whitelabel.presentation.main.more.search.filter.main.MoreFilterFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.confirm.DeleteAccountConfirmPhraseFragment
import com.mobile.whitelabel.presentation.main.more.settings.delete.password.BelsaZaFragment
import com.mobile.whitelabel.presentation.main.more.utilities.setup.second.SetupZenvoLinSecondFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.setup.TellaRioSetupPastFragment
import app.filter.callbacks.MoreFilterViewModel
import app.maintenance.request.MaintenanceStepListener
import deleteaccount.phrase.DeleteAccountConfirmPhraseViewModel
import belsaza.BelsaZaViewModel

/**
 * One listener serves several screens. Mode decides the cast of target, so a target of the wrong
 * type throws ClassCastException.
 */
// Kinds 0 (the second utility set-up step's account-id switch) and 4 (the applicant's company
// switch) stand verbatim in
// SetupFragmentCheckListenerUncalled.kt and kind 1 (Material Chip's internal checked-state relay)
// in SetupFragmentCheckListenerLibraryCopies.kt, out of the build: no compiled file builds this
// listener with those kinds (SetupZenvoLinSecondFragment sets its switch listener itself).
class SetupFragmentCheckListener(val target: Any, val mode: Int) : CompoundButton.OnCheckedChangeListener {

    override
    fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (mode) {
            2 -> {
                with(target as ApplyNowFragment) {
                    with(requireBinding()) {
                        // Mode 2 ignores isChecked and asks isSubmitEnabled instead, so the button
                        // reflects the whole form rather than this toggle alone.
                        buttonAction.isEnabled = isSubmitEnabled()
                    }
                }
            }
            3 ->
                with(target as TellaRioSetupPastFragment) {
                    with(requireBinding()) {
                        // The holder is visible exactly while the toggle is checked; unchecking
                        // sets it to View.GONE.
                        pastHistoryHolder.isVisible = isChecked
                    }
                }
            5 ->
                with(target as MoreFilterFragment) {
                    (requireViewModel() as MoreFilterViewModel).acceptingApplications = isChecked

                    selectedFilterCount.apply {
                        // The counter moves by one per toggle: checking at 2 posts 3, and
                        // unchecking at 3 posts 2. A null current value skips the update entirely.
                        value?.run { if (isChecked) postValue(this + 1) else postValue(this - 1) }
                    }
                }
            6 ->
                with(target as CreateSecondMaintenanceRequestFragment) {
                    // Checking collapses expandableList and attaches listener kind 0; unchecking
                    // hides the keyboard, collapses expandableAlarmCode and attaches kind 1.
                    if (isChecked) {
                        requireBinding().apply {
                            expandableList.setExpanded(false, true)
                            expandableList.setOnExpansionUpdateListener(
                                MaintenanceStepListener(this@with, 0)
                            )
                        }
                    } else {
                        hideKeyboard()
                        requireBinding().apply {
                            expandableAlarmCode.setExpanded(false, true)
                            expandableAlarmCode.setOnExpansionUpdateListener(
                                MaintenanceStepListener(this@with, 1)
                            )
                        }
                    }
                }
            7 ->
                with(target as ScreeningIssueVerifyFragment) {
                    with(requireBinding()) {
                        // The button is enabled exactly while the toggle is checked.
                        viewScreeningButton.isEnabled = isChecked
                    }
                }
            8 ->
                with(target as DeleteAccountConfirmPhraseFragment) {
                    val canDelete =
                        (requireViewModel() as DeleteAccountConfirmPhraseViewModel).pendingEvents.isValid() && isChecked

                    with(requireBinding()) {
                        buttonDeleteAccount.isEnabled = canDelete
                    }
                }

            else ->
                with(target as BelsaZaFragment) {
                    val canDelete = (requireViewModel() as BelsaZaViewModel).disposables.isValid() && isChecked

                    with(requireBinding()) {
                        buttonDeleteAccount.isEnabled = canDelete
                    }
                }
        }
    }
}
