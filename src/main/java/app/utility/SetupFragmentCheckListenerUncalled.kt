/*
 * A checked-change listener that picks its action by mode and casts target to the screen that mode
 * acts on: mode 0 drives a SetupZenvoLinSecondFragment, mode 4 an ApplicantInfoEditFragment, and
 * any other mode does nothing. The cast runs on every change, so target must be the fragment its
 * mode expects, or the call throws ClassCastException. Each branch reads only isChecked and works
 * through the fragment's binding and view model, and the listener itself keeps no state between
 * calls.
 */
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

// Kinds 0 and 4 of SetupFragmentCheckListener, moved here verbatim (P0809, session 3): no compiled
// file builds the listener with them (SetupZenvoLinSecondFragment sets its switch listener itself),
// and it names bindings (listOfAttachments) and view-model members (resolveDocuments, the
// validation container's private update, ApplicantInfoEditFragment's show/hideCompanyFields) that do
// not exist. To restore: paste the branch back
// into SetupFragmentCheckListener.onCheckedChanged's when. This file stays out of the build.
class SetupFragmentCheckListenerUncalled(val target: Any, val mode: Int) : CompoundButton.OnCheckedChangeListener {

    override
    fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                val fragment = target as SetupZenvoLinSecondFragment
                fragment.binding {

                    // Checked shows the account id field and hides the attachment list. The
                    // add-attachments button shows only when unchecked and the attachment adapter
                    // is empty: unchecked with zero items shows it, and one item hides it.
                    accountIdHolder.isVisible = isChecked
                    listOfAttachments.isVisible = !isChecked
                    addAttachments.isVisible = !isChecked && fragment.attachmentAdapter.items.isEmpty()

                    // When checked, the account id validation is set up before the mediator gets
                    // the providers result and the documents are resolved. When unchecked, the
                    // mediator gets the leases result and the file list reloads.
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
            4 ->
                with(target as ApplicantInfoEditFragment) {
                    // The company fields are shown or hidden first, and then the company section's
                    // expandable layout opens or closes to match the same checked state.
                    if (isChecked) {
                        showCompanyFields()
                    } else {
                        hideCompanyFields()
                    }

                    binding {
                        expandableLayoutCompany.setExpanded(isChecked)
                    }
                }
            else -> Unit
        }
    }
}
