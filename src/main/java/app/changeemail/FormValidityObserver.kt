/*
 * Sets whether one screen's submit or save button is enabled each time an observed validity value
 * changes. The observer is built with a target fragment and an integer kind. onChanged picks a
 * branch by kind, casts the target to that branch's fragment type and wraps the Boolean source
 * through ValidationResults.of. For kinds 7 and 8, a valid result still has to pass a check over
 * every item in the fragment's list. An invalid result always disables the button.
 */
package app.changeemail

import androidx.lifecycle.Observer
import app.forms.EmploymentForm
import app.forms.VehicleForm
import validation.ValidationResults
import com.mobile.whitelabel.presentation.main.application.sections.applicant.edit.ApplicantInfoEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.income.edit.IncomeHistoryEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.coApplicant.AddCoApplicantFragment
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.dependent.AddDependentFragment
import com.mobile.whitelabel.presentation.main.application.sections.vehicles.edit.VehiclesEditFragment
import com.mobile.whitelabel.presentation.main.details.messages.sm.SendMessageFragment
import com.mobile.whitelabel.presentation.main.more.settings.password.change.ChangePasswordFragment
import com.mobile.whitelabel.presentation.main.more.settings.password.create.CreatePasswordFragment

// One observer shared by many screens; [kind] selects which handler runs for [target]. The kinds
// no caller builds are in FormValidityObserverPending.
class FormValidityObserver(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {
    /**
     * The target must be the fragment type that the kind expects, and the source must be a
     * non-null Boolean, or the cast throws. A kind with no branch, such as 9, leaves the button
     * unchanged.
     */
    override fun onChanged(source: Any?) {
        when (kind) {
            7 -> {
                val fragment = target as IncomeHistoryEditFragment
                val validation = ValidationResults.of(source as Boolean)
                // Mapping each item to a Boolean and then testing count > 0 is the same as asking
                // whether any item matches. For example, with three items where only one has a set
                // field, the count is 1, so save stays disabled. Items that are not EmploymentForm
                // map to false and never block save.
                if (validation.isValid()) {
                    // Disabled while any item still has a non-null field.
                    fragment.requireBinding().bottomNavigation.save.isEnabled =
                        !(fragment.adapter.items.map {
                            if (it is EmploymentForm) {
                                // isEmployed chooses which fields are checked. Employed items are
                                // tested across thirteen job, supervisor and contact fields. Other
                                // items are tested only on incomeSourceValue and
                                // freelanceIncomeValue.
                                if (it.isEmployed)
                                    (it.addressValue != null) || (it.zipValue != null) ||
                                        (it.incomeValue != null) || (it.nameValue != null) ||
                                        (it.positionValue != null) || (it.startDateValue != null) ||
                                        (it.endDateValue != null) || (it.supervisorEmailValue != null) ||
                                        (it.supervisorPhoneValue != null) || (it.supervisorNameValue != null) ||
                                        (it.workPhoneValue != null) || (it.officeNumberValue != null) ||
                                        (it.companyValue != null)
                                else
                                    (it.incomeSourceValue != null) || (it.freelanceIncomeValue != null)
                            } else
                                false
                        }.count { it } > 0)
                } else
                    fragment.requireBinding().bottomNavigation.save.isEnabled = false
            }

            8 -> {
                val fragment = target as VehiclesEditFragment
                val validation = ValidationResults.of(source as Boolean)
                if (validation.isValid()) {
                    fragment.requireBinding().bottomNavigation.save.isEnabled =
                        !(fragment.form.items.map {
                            // Save is enabled only when the result is valid and no VehicleForm
                            // holds any of its seven error fields. For example, if a single item
                            // has only yearError set, the count is 1 and save is disabled. Items
                            // of any other type count as error-free.
                            if (it is VehicleForm)
                                (it.vehicleTypeError != null) || (it.makeError != null) ||
                                    (it.modelError != null) || (it.yearError != null) ||
                                    (it.colorError != null) || (it.licenseError != null) ||
                                    (it.licenseStateError != null)
                            else
                                false
                        }.count { it } > 0)
                } else
                    fragment.requireBinding().bottomNavigation.save.isEnabled = false
            }

            // This branch and the five after it pass validity straight to a single button, with no
            // per-item check. So the button's enabled state always matches the latest Boolean
            // emitted.
            11 -> {
                val fragment = target as ChangePasswordFragment
                val validation = ValidationResults.of(source as Boolean)
                fragment.requireBinding().updatePasswordButton.isEnabled = validation.isValid()
            }

            13 -> {
                val fragment = target as CreatePasswordFragment
                val validation = ValidationResults.of(source as Boolean)
                fragment.requireBinding().createPasswordButton.isEnabled = validation.isValid()
            }

            16 -> {
                val fragment = target as ApplicantInfoEditFragment
                val validation = ValidationResults.of(source as Boolean)
                fragment.requireBinding().bottomNavigation.save.isEnabled = validation.isValid()
            }

            18 -> {
                val fragment = target as SendMessageFragment
                val validation = ValidationResults.of(source as Boolean)
                fragment.requireBinding().buttonSendMessage.isEnabled = validation.isValid()
            }

            20 -> {
                val fragment = target as AddCoApplicantFragment
                val validation = ValidationResults.of(source as Boolean)
                fragment.requireBinding().buttonAdd.isEnabled = validation.isValid()
            }

            22 -> {
                val fragment = target as AddDependentFragment
                val validation = ValidationResults.of(source as Boolean)
                fragment.requireBinding().buttonAdd.isEnabled = validation.isValid()
            }

        }
    }
}
