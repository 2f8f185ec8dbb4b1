/*
 * Reacts to a boolean validity flag by enabling or disabling the action button of whichever screen
 * target is, chosen by kind. Most kinds cast source to Boolean, wrap it with ValidationResults.of
 * and copy isValid() into one button. Some kinds add screen-specific conditions, such as unsaved
 * list items, a card check or differences from stored data. Kinds 2 and 3 instead forward any
 * value into a channel or a Compose state. The cast on target must match the kind, or onChanged
 * throws ClassCastException.
 */
package app.changeemail

import androidx.lifecycle.Observer
import app.forms.EmergencyContactForm
import app.forms.EmploymentForm
import app.forms.FamilyMemberFormViewModel
import app.forms.PetForm
import app.forms.VehicleForm
import validation.ValidationResult
import validation.ValidationResults
import com.mobile.whitelabel.enums.BottomBarTabEnum
import com.mobile.whitelabel.presentation.auth.reset.email.ResetPasswordEmailFragment
import com.mobile.whitelabel.presentation.auth.reset.password.ResetPasswordNewPassFragment
import com.mobile.whitelabel.presentation.auth.signin.email.SignInEmailFragment
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.application.sections.applicant.edit.ApplicantInfoEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.contacts.emergency.edit.EmergencyContactEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.income.edit.IncomeHistoryEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.occupants.init.AdditionalOccupantsInitFragment
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.coApplicant.AddCoApplicantFragment
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.dependent.AddDependentFragment
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.edit.EditDependantFragment
import com.mobile.whitelabel.presentation.main.application.sections.pets.edit.PetsEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.vehicles.edit.VehiclesEditFragment
import com.mobile.whitelabel.presentation.main.checkout.adapter.services.edit.EditPriceDialogFragment
import com.mobile.whitelabel.presentation.main.details.messages.rt.BradeNixFragment
import com.mobile.whitelabel.presentation.main.details.messages.sm.SendMessageFragment
import com.mobile.whitelabel.presentation.main.home.auth.connection.create.CreateConnectionRequestFragment
import com.mobile.whitelabel.presentation.main.more.settings.email.change.ChangeEmailFragment
import com.mobile.whitelabel.presentation.main.more.settings.email.change.confirm.ConfirmEmailFragment
import com.mobile.whitelabel.presentation.main.more.settings.password.change.ChangePasswordFragment
import com.mobile.whitelabel.presentation.main.more.settings.password.create.CreatePasswordFragment
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.CreationCardBottomSheet
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.manual.ManualBankAccountFragment
import com.mobile.whitelabel.presentation.main.more.utilities.setup.second.SetupZenvoLinSecondFragment
import com.mobile.whitelabel.presentation.main.more.utilities.setup.userprovider.UtilityProviderFormBottomSheet
import com.mobile.whitelabel.presentation.main.rent.reporting.setup.TellaRioProvideInfoFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.stop.TellaRioStopFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.view.adapter.fragment.address.AddressBottomSheet

// The kinds of app.changeemail.FormValidityObserver that no caller builds, moved here unchanged (it
// stays out of the build).
// One observer shared by many screens; [kind] selects which handler runs for [target].
class FormValidityObserverPending(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {
    /**
     * LiveData calls this with each new value; a null or non-Boolean source fails the cast in
     * every branch except 2 and 3.
     */
    override fun onChanged(source: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as ChangeEmailFragment
                // Shared pattern for the validation branches: the raw flag becomes a validation
                // result and the button mirrors isValid(), so a false flag disables the button
                // immediately.
                val validation = ValidationResults.of(source as Boolean)
                fragment.requireBinding().changeEmailButton.isEnabled = validation.isValid()
            }

            1 -> {
                val fragment = target as SetupZenvoLinSecondFragment
                val validation = ValidationResults.of(source as Boolean)
                fragment.requireBinding().bottomNavigation.continueButton.isEnabled = validation.isValid()
            }

            // Non-suspending send: if the channel is full or closed, the value is dropped and the
            // returned result is ignored.
            2 -> {
                (target as kotlinx.coroutines.channels.SendChannel<Any?>).trySend(source)
            }

            // Writing the state value makes Compose readers of it recompose with source, which may
            // be null or of any type.
            3 -> {
                (target as androidx.compose.runtime.MutableState<Any?>).value = source
            }

            4 -> {
                val fragment = target as ConfirmEmailFragment
                val validation = ValidationResults.of(source as Boolean)
                fragment.requireBinding().confirmButton.isEnabled = validation.isValid()
            }

            5 -> {
                // With no stored provider, each ?. read yields null, which never equals the
                // input's non-null string, so the button follows validity alone. With a stored
                // provider that matches all three inputs, the button stays disabled even when the
                // form is valid.
                val fragment = target as UtilityProviderFormBottomSheet
                val validation = ValidationResults.of(source as Boolean)
                // Enabled only for a valid form that differs from the stored provider.
                fragment.requireBinding().button.isEnabled =
                    validation.isValid() && (fragment.utilityProvider?.company != fragment.requireBinding().providerNameInput.text.toString() ||
                    fragment.utilityProvider?.website != fragment.requireBinding().websiteInput.text.toString() ||
                    fragment.utilityProvider?.phone != fragment.requireBinding().phoneInput.text.toString())
            }

            // Not a validity check: true switches the bottom bar to the applications tab, false
            // does nothing, and a null controller skips the call.
            6 -> {
                val activity = target as MainActivity
                val enabled = source as Boolean
                when (enabled) {
                    true -> activity.bottomBarController?.selectTab(BottomBarTabEnum.APPLICATIONS_TAB.id)
                    false -> {}
                }
            }

            9 -> {
                val fragment = target as EditPriceDialogFragment
                val validation = ValidationResults.of(source as Boolean)
                fragment.requireBinding().button.isEnabled = validation.isValid()
            }

            10 -> {
                val fragment = target as CreateConnectionRequestFragment
                val validation = ValidationResults.of(source as Boolean)
                fragment.requireBinding().actionButton.isEnabled = validation.isValid()
            }

            12 -> {
                val fragment = target as AdditionalOccupantsInitFragment
                val validation = ValidationResults.of(source as Boolean)
                // Save is enabled only when the flag is valid and no FamilyMemberFormViewModel in
                // the adapter has any value set; other item types count as empty. Edit-mode items
                // check six fields, others check three. Example: valid, with one non-edit item
                // whose emailValue is set, the count is 1, 1 > 0 is true, negated to false, so
                // save is disabled.
                if (validation.isValid())
                    fragment.requireBinding().bottomNavigation.save.isEnabled =
                        !(fragment.occupantsAdapter.items.map {
                            if (it is FamilyMemberFormViewModel)
                                if (it.isEditMode)
                                    (it.firstNameValue != null) || (it.lastNameValue != null) ||
                                        (it.emailValue != null) || (it.phoneValue != null) ||
                                        (it.birthdayValue != null) || (it.relationValue != null)
                                else
                                    (it.firstNameValue != null) || (it.lastNameValue != null) ||
                                        (it.emailValue != null)
                            else
                                false
                        }.count { it } > 0)
                else
                    fragment.requireBinding().bottomNavigation.save.isEnabled = false
            }

            14 -> {
                val fragment = target as TellaRioProvideInfoFragment
                val validation = ValidationResults.of(source as Boolean)
                fragment.requireBinding().bottomNavigation.continueButton.isEnabled = validation.isValid()
            }

            15 -> {
                val fragment = target as BradeNixFragment
                val validation = ValidationResults.of(source as Boolean)
                fragment.requireBinding().buttonSendRequest.isEnabled = validation.isValid()
            }

            17 -> {
                val fragment = target as TellaRioStopFragment
                val validation = ValidationResults.of(source as Boolean)
                fragment.requireBinding().bottomNavigation.continueButton.isEnabled = validation.isValid()
            }

            19 -> {
                val fragment = target as CreationCardBottomSheet
                val validation = ValidationResults.of(source as Boolean)
                // Both the observed flag and the fragment's own isCardValid must hold for the
                // button to enable.
                fragment.requireBinding().continueButton.isEnabled =
                    validation.isValid() && fragment.isCardValid
            }

            21 -> {
                val fragment = target as ManualBankAccountFragment
                val validation = ValidationResults.of(source as Boolean)
                fragment.requireBinding().buttonAction.isEnabled = validation.isValid()
            }

            23 -> {
                val fragment = target as AddressBottomSheet
                val validation = ValidationResults.of(source as Boolean)
                fragment.requireBinding().continueButton.isEnabled = validation.isValid()
            }

            24 -> {
                val fragment = target as EditDependantFragment
                val validation = ValidationResults.of(source as Boolean)
                fragment.requireBinding().buttonSave.isEnabled = validation.isValid()
            }

            25 -> {
                val fragment = target as ResetPasswordEmailFragment
                val validation = ValidationResults.of(source as Boolean)
                fragment.requireBinding().buttonResetPassword.isEnabled = validation.isValid()
            }

            26 -> {
                val fragment = target as EmergencyContactEditFragment
                val validation = ValidationResults.of(source as Boolean)
                // Same rule as kind 12, applied to EmergencyContactForm items over five fields:
                // any item with one of them non-null keeps save disabled even when valid.
                if (validation.isValid())
                    fragment.requireBinding().bottomNavigation.save.isEnabled =
                        !(fragment.adapter.items.map {
                            if (it is EmergencyContactForm)
                                (it.nameValue != null) || (it.emailValue != null) ||
                                    (it.phoneValue != null) || (it.relationshipValue != null) ||
                                    (it.detailsValue != null)
                            else
                                false
                        }.count { it } > 0)
                else
                    fragment.requireBinding().bottomNavigation.save.isEnabled = false
            }

            27 -> {
                val fragment = target as PetsEditFragment
                val validation = ValidationResults.of(source as Boolean)
                // Same rule over PetForm items and three fields; an empty adapter list gives a
                // count of 0, so save then follows validity alone.
                if (validation.isValid())
                    fragment.requireBinding().bottomNavigation.save.isEnabled =
                        !(fragment.petsAdapter.items.map {
                            if (it is PetForm)
                                (it.nameValue != null) || (it.weightValue != null) ||
                                    (it.breedValue != null)
                            else
                                false
                        }.count { it } > 0)
                else
                    fragment.requireBinding().bottomNavigation.save.isEnabled = false
            }

            28 -> {
                val fragment = target as ResetPasswordNewPassFragment
                val validation = ValidationResults.of(source as Boolean)
                // Leaves the button state to the fragment, passing whether a code was prefilled
                // along with validity.
                fragment.updateSaveButton(fragment.hasPrefilledCode, validation.isValid())
            }

            else -> {
                // Reached by kind 29 and up, by negative kinds, and by every gap in the numbering
                // (7, 8, 11, 13, 16, 18, 20 and 22); a target that is not a SignInEmailFragment
                // throws here.
                val fragment = target as SignInEmailFragment
                val validation = ValidationResults.of(source as Boolean)
                fragment.requireBinding().buttonSignIn.isEnabled = validation.isValid()
            }
        }
    }
}
