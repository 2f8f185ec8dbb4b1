package app.utility

import android.widget.CompoundButton
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import com.mobile.whitelabel.base.extension.hideKeyboard
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment
import com.mobile.whitelabel.presentation.main.application.sections.applicant.edit.ApplicantInfoEditFragment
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
class SetupFragmentCheckListener(val target: Any, val mode: Int) : CompoundButton.OnCheckedChangeListener {

    override
    fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                val fragment = target as SetupZenvoLinSecondFragment
                fragment.binding {

                    // Account ID input and attachments are exclusive. The add button shows only
                    // when unchecked and no attachment exists yet.
                    accountIdHolder.isVisible = isChecked
                    listOfAttachments.isVisible = !isChecked
                    addAttachments.isVisible = !isChecked && fragment.attachmentAdapter.items.isEmpty()

                    // Checked switches the mediator to providersResult and resolves documents.
                    // Unchecked switches it to leasesResult and reloads the file list.
                    if (isChecked) {
                        fragment.setupAccountIdValidation()

                        with(fragment.requireViewModel()) {
                            mediator.update(providersResult)
                        }

                        fragment.requireViewModel().resolveDocuments()
                    } else {
                        with(fragment.requireViewModel()) {
                            mediator.update(leasesResult)
                        }

                        fragment.requireViewModel().loadFileList()
                    }
                }
            }

            1 -> {
                val chip = target as Chip

                // Lets the chip's group update its checked state before the user listener runs.
                val internalListener = chip.x
                // When no internal listener is set, only the user listener runs.
                if (internalListener != null) {
                    val group = (internalListener as ti.i_2).a as ah.c_2
                    // group.i() runs only when the add or remove call returns true.
                    if (if (isChecked) group.a(chip) else group.o(chip, group.b)) {
                        group.i()
                    }
                }

                // The user listener always runs last, after any group update.
                chip.w?.onCheckedChanged(button, isChecked)
            }
            2 -> {
                with(target as ApplyNowFragment) {
                    binding {
                        // The enabled state is recomputed from isSubmitEnabled on every toggle,
                        // not taken from isChecked.
                        buttonAction.isEnabled = isSubmitEnabled()
                    }
                }
            }
            3 ->
                with(target as TellaRioSetupPastFragment) {
                    binding {
                        pastHistoryHolder.isVisible = isChecked
                    }
                }
            4 ->
                with(target as ApplicantInfoEditFragment) {
                    // Field visibility and the expandable layout both follow isChecked, so they
                    // stay in step.
                    if (isChecked) {
                        showCompanyFields()
                    } else {
                        hideCompanyFields()
                    }

                    binding {
                        expandableLayoutCompany.setExpanded(isChecked)
                    }
                }
            5 ->
                with(target as MoreFilterFragment) {
                    (requireViewModel() as MoreFilterViewModel).acceptingApplications = isChecked

                    selectedFilterCount.apply {
                        // The count moves by one per toggle, for example 2 becomes 3 when checked.
                        // A null value leaves it unchanged.
                        value?.run { if (isChecked) postValue(this + 1) else postValue(this - 1) }
                    }
                }
            6 ->
                with(target as CreateSecondMaintenanceRequestFragment) {
                    // Checked acts on expandableList with listener mode 0. Unchecked hides the
                    // keyboard first, then acts on expandableAlarmCode with listener mode 1.
                    if (isChecked) {
                        binding {
                            expandableList.c(false, true)
                            expandableList.setOnExpansionUpdateListener(
                                MaintenanceStepListener(this@with, 0)
                            )
                        }
                    } else {
                        hideKeyboard()
                        binding {
                            expandableAlarmCode.c(false, true)
                            expandableAlarmCode.setOnExpansionUpdateListener(
                                MaintenanceStepListener(this@with, 1)
                            )
                        }
                    }
                }
            7 ->
                with(target as ScreeningIssueVerifyFragment) {
                    binding {
                        viewScreeningButton.isEnabled = isChecked
                    }
                }
            8 ->
                with(target as DeleteAccountConfirmPhraseFragment) {
                    // Delete stays disabled unless the validity check passes and the box is
                    // checked.
                    val canDelete =
                        (requireViewModel() as DeleteAccountConfirmPhraseViewModel).pendingEvents.isValid() && isChecked

                    binding {
                        buttonDeleteAccount.isEnabled = canDelete
                    }
                }

            else ->
                with(target as BelsaZaFragment) {
                    // Same rule as the phrase screen: both the validity check and the checkbox are
                    // required.
                    val canDelete = (requireViewModel() as BelsaZaViewModel).disposables.isValid() && isChecked

                    binding {
                        buttonDeleteAccount.isEnabled = canDelete
                    }
                }
        }
    }
}
