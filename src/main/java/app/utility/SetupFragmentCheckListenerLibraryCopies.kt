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

// Kind 1 of SetupFragmentCheckListener, moved here verbatim (P0809, session 3): Material's Chip
// relaying a checked change to its ChipGroup's internal listener, under obfuscated names
// (com.google.android.material.chip.Chip, served by material). No app code builds this kind; this
// file stays out of the build (duplicate of library code).
class SetupFragmentCheckListenerLibraryCopies(val target: Any, val mode: Int) : CompoundButton.OnCheckedChangeListener {

    override
    fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (mode) {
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
            else -> Unit
        }
    }
}
