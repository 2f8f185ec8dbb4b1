/*
 * Takes a DelegateHolder and a case number and builds what one application form item needs. Most
 * cases return a ValidationTextWatcher that joins three things: one form field's validator, the
 * TextInputLayout around that field's view, and a FormFieldTextUpdater bound to the holder. Each
 * case casts holder.value to the form type it expects and reads the matching generated binding, so
 * the holder must already carry that form and binding. A mismatch throws ClassCastException. Case
 * 13 instead updates the header's counter and plus/minus buttons, case 19 shows or hides the pet
 * photo hint, case 20 returns the pet form's three watchers together, and any other case returns a
 * DispatchingTextWatcher.
 */
package app.form

import android.view.View
import app.changeemail.DispatchingTextWatcher
import app.forms.DecimalOrCodeTextWatcher
import app.forms.EmergencyContactForm
import app.forms.EmploymentForm
import app.forms.FamilyMemberFormViewModel
import app.forms.PetForm
import app.forms.ReferenceContactForm
import app.forms.ResidenceForm
import app.forms.Retry
import app.forms.ValidationTextWatcher
import app.forms.VehicleForm
import delegates.DelegateHolder
import app.income.form.FormFieldTextUpdater
import app.income.form.IncomeFormTextBinder
import com.mobile.whitelabel.databinding.ItemAdditionalOccupantFormBinding
import com.mobile.whitelabel.databinding.ItemEmergencyContactFormBinding
import com.mobile.whitelabel.databinding.ItemIncomeFormBinding
import com.mobile.whitelabel.databinding.ItemPetFormBinding
import com.mobile.whitelabel.databinding.ItemReferenceContactFormBinding
import com.mobile.whitelabel.databinding.ItemResidenceFormBinding
import com.mobile.whitelabel.databinding.ItemVehicleFormBinding
import com.mobile.whitelabel.databinding.LayoutApplicationFormHeaderBinding
import com.mobile.whitelabel.models.application.IncomeFieldsWatchers
import com.mobile.whitelabel.models.application.pet.PetsFieldsWatchers
import com.mobile.whitelabel.models.application.residence.ResidencesTextWatchers
import pet.form.PetFormTextListener
import util.HelperUtils

/**
 * Builds the text watchers of an application form item (or refreshes the form header),
 * picked by [caseId], from the binding and form held by [holder].
 */
class FormWatchersSupplierPending(val holder: DelegateHolder, val caseId: Int) :
    () -> Any {
    /**
     * The cases are grouped by form: 2 to 7 are the vehicle form, 8 to 12 the additional occupant,
     * 14 to 18 the emergency contact and 21 to 25 the reference contact. Case numbers with no
     * branch, such as 0, 1 or anything above 25, don't fail; they fall to else and get a
     * DispatchingTextWatcher bound to the holder with code 10.
     */
    override fun invoke(): Any {
        return when (caseId) {
            // The code given to FormFieldTextUpdater is not the case number: vehicle make passes
            // 6, model 4, year 5, colour 1, plate 2 and registered-in 3. Renumbering the cases
            // must leave these codes as they are.
            2 -> {
                // The as cast throws ClassCastException when the holder carries another form type,
                // so cases 2 to 7 must only be built for vehicle rows.
                val f = holder.value as VehicleForm
                holder.getBinding<ItemVehicleFormBinding>().run {
                    // HelperUtils.getTextInputLayout returns TextInputLayout? (see
                    // findTextInputLayout), so the watcher can be handed null for a field that
                    // sits in no layout.
                    ValidationTextWatcher(
                        f.makeValidator,
                        HelperUtils.getTextInputLayout(vehicleMake),
                        FormFieldTextUpdater(holder, 6)
                    )
                }
            }
            3 -> {
                val f = holder.value as VehicleForm
                holder.getBinding<ItemVehicleFormBinding>().run {
                    ValidationTextWatcher(
                        f.modelValidator,
                        HelperUtils.getTextInputLayout(vehicleModel),
                        FormFieldTextUpdater(holder, 4)
                    )
                }
            }
            4 -> {
                val f = holder.value as VehicleForm
                holder.getBinding<ItemVehicleFormBinding>().run {
                    ValidationTextWatcher(
                        f.yearValidator,
                        HelperUtils.getTextInputLayout(vehicleYear),
                        FormFieldTextUpdater(holder, 5)
                    )
                }
            }
            5 -> {
                val f = holder.value as VehicleForm
                holder.getBinding<ItemVehicleFormBinding>().run {
                    ValidationTextWatcher(
                        f.colorValidator,
                        HelperUtils.getTextInputLayout(vehicleColor),
                        FormFieldTextUpdater(holder, 1)
                    )
                }
            }
            6 -> {
                val f = holder.value as VehicleForm
                holder.getBinding<ItemVehicleFormBinding>().run {
                    ValidationTextWatcher(
                        f.licenseValidator,
                        HelperUtils.getTextInputLayout(vehicleLicencePlate),
                        FormFieldTextUpdater(holder, 2)
                    )
                }
            }
            7 -> {
                val f = holder.value as VehicleForm
                holder.getBinding<ItemVehicleFormBinding>().run {
                    ValidationTextWatcher(
                        f.licenseStateValidator,
                        HelperUtils.getTextInputLayout(vehicleRegisteredIn),
                        FormFieldTextUpdater(holder, 3)
                    )
                }
            }
            // Occupant first name, last name and email read views from coApplicantFields. Phone
            // and relationship (cases 11 and 12) read from dependentFields of the same binding.
            8 -> {
                val f = holder.value as FamilyMemberFormViewModel
                holder.getBinding<ItemAdditionalOccupantFormBinding>().run {
                    ValidationTextWatcher(
                        f.firstNameValidator,
                        HelperUtils.getTextInputLayout(coApplicantFields.firstName),
                        FormFieldTextUpdater(holder, 8)
                    )
                }
            }
            // The codes cross over against the case numbers: last name passes 9, email (case 10)
            // passes 11, phone (case 11) passes 10, and relationship passes 7 while first name
            // passes 8.
            9 -> {
                val f = holder.value as FamilyMemberFormViewModel
                holder.getBinding<ItemAdditionalOccupantFormBinding>().run {
                    ValidationTextWatcher(
                        f.lastNameValidator,
                        HelperUtils.getTextInputLayout(coApplicantFields.lastName),
                        FormFieldTextUpdater(holder, 9)
                    )
                }
            }
            10 -> {
                val f = holder.value as FamilyMemberFormViewModel
                holder.getBinding<ItemAdditionalOccupantFormBinding>().run {
                    ValidationTextWatcher(
                        f.emailValidator,
                        HelperUtils.getTextInputLayout(coApplicantFields.email),
                        FormFieldTextUpdater(holder, 11)
                    )
                }
            }
            11 -> {
                val f = holder.value as FamilyMemberFormViewModel
                holder.getBinding<ItemAdditionalOccupantFormBinding>().run {
                    ValidationTextWatcher(
                        f.phoneValidator,
                        HelperUtils.getTextInputLayout(dependentFields.phone),
                        FormFieldTextUpdater(holder, 10)
                    )
                }
            }
            12 -> {
                val f = holder.value as FamilyMemberFormViewModel
                holder.getBinding<ItemAdditionalOccupantFormBinding>().run {
                    ValidationTextWatcher(
                        f.relationValidator,
                        HelperUtils.getTextInputLayout(dependentFields.relationship),
                        FormFieldTextUpdater(holder, 7)
                    )
                }
            }
            13 -> {
                // This case only writes the header: the counter shows the holder's Retry level,
                // and the buttons are enabled by comparing that level with count and with 10.
                holder.getBinding<LayoutApplicationFormHeaderBinding>().run {
                    counter.text = (holder.value as Retry).level.toString()
                    val newLevel =
                        (holder.value as Retry).level
                    // At or below count, minus is off so the level can't be stepped under count.
                    // Example: count 2 and level 2 give minus off, plus on.
                    if (newLevel <= (holder.value as Retry).count) {
                        minus.isEnabled = false
                        plus.isEnabled = true
                    } else if (newLevel >= (holder.value as Retry).count + 1 && newLevel < 10) {
                        minus.isEnabled = true
                        plus.isEnabled = true
                    } else {
                        // Reached for a level of 10 or more that is also above count, for example
                        // count 2 and level 10. Plus stops responding, while minus still lets the
                        // level go down.
                        minus.isEnabled = true
                        plus.isEnabled = false
                    }
                }
            }
            14 -> {
                // Emergency contact updater codes: name 14, email 16, phone 12, relationship 15,
                // details 13.
                val f = holder.value as EmergencyContactForm
                holder.getBinding<ItemEmergencyContactFormBinding>().run {
                    ValidationTextWatcher(
                        f.nameValidator,
                        HelperUtils.getTextInputLayout(name),
                        FormFieldTextUpdater(holder, 14)
                    )
                }
            }
            15 -> {
                val f = holder.value as EmergencyContactForm
                holder.getBinding<ItemEmergencyContactFormBinding>().run {
                    ValidationTextWatcher(
                        f.emailValidator,
                        HelperUtils.getTextInputLayout(email),
                        FormFieldTextUpdater(holder, 16)
                    )
                }
            }
            16 -> {
                val f = holder.value as EmergencyContactForm
                holder.getBinding<ItemEmergencyContactFormBinding>().run {
                    ValidationTextWatcher(
                        f.phoneValidator,
                        HelperUtils.getTextInputLayout(phoneNumber),
                        FormFieldTextUpdater(holder, 12)
                    )
                }
            }
            17 -> {
                val f = holder.value as EmergencyContactForm
                holder.getBinding<ItemEmergencyContactFormBinding>().run {
                    ValidationTextWatcher(
                        f.relationshipValidator,
                        HelperUtils.getTextInputLayout(relationship),
                        FormFieldTextUpdater(holder, 15)
                    )
                }
            }
            18 -> {
                val f = holder.value as EmergencyContactForm
                holder.getBinding<ItemEmergencyContactFormBinding>().run {
                    ValidationTextWatcher(
                        f.detailsValidator,
                        HelperUtils.getTextInputLayout(details),
                        FormFieldTextUpdater(holder, 13)
                    )
                }
            }
            19 -> {
                // Runs photoValidator on the form's current photo. A photo it accepts hides
                // photoInfo with GONE, so the hint takes no space; any photo it rejects shows the
                // hint.
                val f = holder.value as PetForm
                holder.getBinding<ItemPetFormBinding>().run {
                    avatarHolder.photoInfo.visibility =
                        if (f.photoValidator.validate(f.photo).isValid) View.GONE else View.VISIBLE
                }
            }
            20 -> {
                val f = holder.value as PetForm
                holder.getBinding<ItemPetFormBinding>().run {
                    // Returns one PetsFieldsWatchers holding the breed, weight and name watchers
                    // in that order. Only weight uses DecimalOrCodeTextWatcher. Each
                    // PetFormTextListener gets the form f itself, not the holder, together with
                    // its own code (1, 0, 2).
                    PetsFieldsWatchers(
                        ValidationTextWatcher(
                            f.breedValidator,
                            HelperUtils.getTextInputLayout(breed),
                            PetFormTextListener(f, 1)
                        ),
                        DecimalOrCodeTextWatcher(
                            f.weightValidator,
                            HelperUtils.getTextInputLayout(weight),
                            PetFormTextListener(f, 0)
                        ),
                        ValidationTextWatcher(
                            f.nameValidator,
                            HelperUtils.getTextInputLayout(name),
                            PetFormTextListener(f, 2)
                        )
                    )
                }
            }
            21 -> {
                // Reference contact updater codes: name 18, email 17, phone 19, relationship 20,
                // years known 21.
                val f = holder.value as ReferenceContactForm
                holder.getBinding<ItemReferenceContactFormBinding>().run {
                    ValidationTextWatcher(
                        f.nameValidator,
                        HelperUtils.getTextInputLayout(name),
                        FormFieldTextUpdater(holder, 18)
                    )
                }
            }
            22 -> {
                val f = holder.value as ReferenceContactForm
                holder.getBinding<ItemReferenceContactFormBinding>().run {
                    ValidationTextWatcher(
                        f.emailValidator,
                        HelperUtils.getTextInputLayout(email),
                        FormFieldTextUpdater(holder, 17)
                    )
                }
            }
            23 -> {
                val f = holder.value as ReferenceContactForm
                holder.getBinding<ItemReferenceContactFormBinding>().run {
                    ValidationTextWatcher(
                        f.phoneValidator,
                        HelperUtils.getTextInputLayout(phoneNumber),
                        FormFieldTextUpdater(holder, 19)
                    )
                }
            }
            24 -> {
                val f = holder.value as ReferenceContactForm
                holder.getBinding<ItemReferenceContactFormBinding>().run {
                    ValidationTextWatcher(
                        f.relationshipValidator,
                        HelperUtils.getTextInputLayout(relationship),
                        FormFieldTextUpdater(holder, 20)
                    )
                }
            }
            25 -> {
                val f = holder.value as ReferenceContactForm
                holder.getBinding<ItemReferenceContactFormBinding>().run {
                    ValidationTextWatcher(
                        f.yearsKnownValidator,
                        HelperUtils.getTextInputLayout(yearsKnown),
                        FormFieldTextUpdater(holder, 21)
                    )
                }
            }
            else -> DispatchingTextWatcher(holder, 10)
        }
    }
}
