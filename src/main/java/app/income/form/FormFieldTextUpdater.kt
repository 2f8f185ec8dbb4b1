/*
 * Adapters that copy a field's text and a second, paired value from form inputs into the form view
 * models reached through a DelegateHolder. Each is a Kotlin function object, so it can be passed
 * wherever a two-argument callback of that shape is expected. The address adapter does the most:
 * it posts the picked address, shows its text, validates it, shows the error, then fills the zip
 * field and decides whether the user may edit it. Every other adapter posts its text into one
 * field and assigns its second argument straight to a paired error or value property.
 */
package app.income.form

import delegates.DelegateHolder
import delegates.binding
import delegates.item
import app.forms.EmergencyContactForm
import app.forms.EmploymentForm
import app.forms.FamilyMemberFormViewModel
import app.forms.ReferenceContactForm
import app.forms.VehicleForm
import com.mobile.whitelabel.databinding.ItemIncomeFormBinding
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo

/**
 * It takes the chosen address, possibly null, and the text to show for it; the view model and
 * binding are looked up through the holder on each access rather than cached.
 */
internal class FormFieldTextUpdater(private val viewModelHolder: DelegateHolder) :
    (AddressInfo?, String?) -> Unit {
    override fun invoke(address: AddressInfo?, value: String?) {
        // The raw address reaches the form through postValue, while the input text and the error
        // below are set on the views directly.
        viewModelHolder.item<EmploymentForm>().address.postValue(address)
        viewModelHolder.binding<ItemIncomeFormBinding>().classicFields.addressInput.setText(
            value
        )
        // Validation runs on the address argument rather than reading back the posted value;
        // addressValue stores the error message from that result, which the next step puts on the
        // address holder.
        viewModelHolder.item<EmploymentForm>().addressValue =
            viewModelHolder.item<EmploymentForm>().addressValidator
                .validate(address)
                .errorMessage()
        viewModelHolder.binding<ItemIncomeFormBinding>().classicFields.addressHolder.setError(
            viewModelHolder
                .item<EmploymentForm>()
                .addressValue
        )

        // Worked case: a zip of "12345" gives shouldSyncZip false, so the zip holder is disabled
        // and shows 12345; a null address or an empty zip gives true and leaves the holder enabled
        // for typing.
        val zip = address?.zip
        viewModelHolder.item<EmploymentForm>().shouldSyncZip = zip.isNullOrEmpty()
        viewModelHolder.binding<ItemIncomeFormBinding>().classicFields.zipHolder.setEnabled(
            viewModelHolder.item<EmploymentForm>().shouldSyncZip
        )
        // The zip input and the posted zip always take the address's zip, even when it is null or
        // empty, so a previously typed zip is replaced.
        viewModelHolder.binding<ItemIncomeFormBinding>().classicFields.zipInput.setText(zip)
        viewModelHolder.item<EmploymentForm>().zip.postValue(zip)
    }
}

/**
 * Each vehicle adapter pairs one field with its matching *Error property: the text is posted, and
 * the second argument is stored as that field's error as is, including null.
 */
internal class VehicleColorTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.item<VehicleForm>().color.postValue(text)
        viewModelHolder.item<VehicleForm>().colorError = value
    }
}

internal class VehiclePlateTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    /**
     * Plate text is stored in the license pair, and state text in licenseState.
     */
    override fun invoke(text: String, value: String?) {
        viewModelHolder.item<VehicleForm>().license.postValue(text)
        viewModelHolder.item<VehicleForm>().licenseError = value
    }
}

internal class VehicleStateTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.item<VehicleForm>().licenseState.postValue(text)
        viewModelHolder.item<VehicleForm>().licenseStateError = value
    }
}

internal class VehicleModelTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.item<VehicleForm>().model.postValue(text)
        viewModelHolder.item<VehicleForm>().modelError = value
    }
}

internal class VehicleYearTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.item<VehicleForm>().year.postValue(text)
        viewModelHolder.item<VehicleForm>().yearError = value
    }
}

internal class VehicleMakeTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.item<VehicleForm>().make.postValue(text)
        viewModelHolder.item<VehicleForm>().makeError = value
    }
}

/**
 * Emergency contact updaters: same split between posted text and a directly stored value.
 * The form keeps one name field, which the first- and last-name updaters both write.
 */
internal class EmergencyEmailTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    /**
     * Emergency fields store their second argument in *Value properties, unlike the *Error names
     * used by the vehicle and reference forms.
     */
    override fun invoke(text: String, value: String?) {
        viewModelHolder.item<EmergencyContactForm>().email.postValue(text)
        viewModelHolder.item<EmergencyContactForm>().emailValue = value
    }
}

internal class EmergencyLastNameTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.item<EmergencyContactForm>().name.postValue(text)
        // This writes the same name field and nameValue as the first-name updater, so whichever of
        // the two runs last decides what both hold.
        viewModelHolder.item<EmergencyContactForm>().nameValue = value
    }
}

internal class EmergencyRelationshipTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.item<EmergencyContactForm>().relationship.postValue(text)
        viewModelHolder.item<EmergencyContactForm>().relationshipValue = value
    }
}

internal class EmergencyPhoneTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.item<EmergencyContactForm>().phone.postValue(text)
        viewModelHolder.item<EmergencyContactForm>().phoneValue = value
    }
}

internal class EmergencyFirstNameTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.item<EmergencyContactForm>().name.postValue(text)
        viewModelHolder.item<EmergencyContactForm>().nameValue = value
    }
}

/**
 * Family member updaters: same split between posted text and a directly stored value.
 * The occupation updater writes the phone field, the one family field without an updater of its own.
 */
internal class FamilyRelationshipTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    /**
     * Family fields pair each posted field with a *Value property of the same stem, such as
     * relation with relationValue.
     */
    override fun invoke(text: String, value: String?) {
        viewModelHolder.item<FamilyMemberFormViewModel>().relation.postValue(text)
        viewModelHolder.item<FamilyMemberFormViewModel>().relationValue = value
    }
}

internal class FamilyOccupationTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        // This posts into phoneNumber and stores phoneValue, so the occupation text ends up in the
        // family member's phone pair.
        viewModelHolder.item<FamilyMemberFormViewModel>().phoneNumber.postValue(text)
        viewModelHolder.item<FamilyMemberFormViewModel>().phoneValue = value
    }
}

internal class FamilyFirstNameTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.item<FamilyMemberFormViewModel>().firstName.postValue(text)
        viewModelHolder.item<FamilyMemberFormViewModel>().firstNameValue = value
    }
}

internal class FamilyBirthDateTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        // The birth date is passed through as text; no parsing or date check happens here.
        viewModelHolder.item<FamilyMemberFormViewModel>().birthday.postValue(text)
        viewModelHolder.item<FamilyMemberFormViewModel>().birthdayValue = value
    }
}

internal class FamilyLastNameTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.item<FamilyMemberFormViewModel>().lastName.postValue(text)
        viewModelHolder.item<FamilyMemberFormViewModel>().lastNameValue = value
    }
}

internal class FamilyEmailTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.item<FamilyMemberFormViewModel>().email.postValue(text)
        viewModelHolder.item<FamilyMemberFormViewModel>().emailValue = value
    }
}

/**
 * Reference contact updaters: same split between posted text and a directly stored value.
 * The form keeps one name field (written by the first- and last-name updaters); the company
 * updater writes the relationship field.
 */
internal class ReferenceLastNameTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    /**
     * Reference fields go back to *Error properties. Last name and first name share name and
     * nameError, so the later call wins for both.
     */
    override fun invoke(text: String, value: String?) {
        viewModelHolder.item<ReferenceContactForm>().name.postValue(text)
        viewModelHolder.item<ReferenceContactForm>().nameError = value
    }
}

internal class ReferenceFirstNameTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.item<ReferenceContactForm>().name.postValue(text)
        viewModelHolder.item<ReferenceContactForm>().nameError = value
    }
}

internal class ReferenceCompanyTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.item<ReferenceContactForm>().relationship.postValue(text)
        viewModelHolder.item<ReferenceContactForm>().relationshipError = value
    }
}

internal class ReferencePhoneTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.item<ReferenceContactForm>().phone.postValue(text)
        viewModelHolder.item<ReferenceContactForm>().phoneError = value
    }
}

internal class ReferenceEmailTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.item<ReferenceContactForm>().email.postValue(text)
        // As with every adapter here, the error is assigned directly even when it is null, so a
        // null second argument replaces any previous value for that field.
        viewModelHolder.item<ReferenceContactForm>().emailError = value
    }
}
