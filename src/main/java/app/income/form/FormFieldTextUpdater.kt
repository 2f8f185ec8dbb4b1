package app.income.form

import delegates.DelegateHolder
import app.forms.EmergencyContactForm
import app.forms.EmploymentForm
import app.forms.FamilyMemberFormViewModel
import app.forms.ReferenceContactForm
import app.forms.VehicleForm
import com.mobile.whitelabel.databinding.ItemIncomeFormBinding
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo

/**
 * Callback that applies a chosen address to the employment form, updating the view model and the
 * bound fields together.
 */
internal class FormFieldTextUpdater(private val viewModelHolder: DelegateHolder) :
    (AddressInfo?, String?) -> Unit {
    override fun invoke(address: AddressInfo?, value: String?) {
        // postValue delivers on the main thread later, so observers may see this address after the
        // input text below has already changed.
        viewModelHolder.getViewModel<EmploymentForm>().address.postValue(address)
        viewModelHolder.getBinding<ItemIncomeFormBinding>().classicFields.addressInput.setText(
            value
        )
        // addressValue holds the validator's error message for this address, not the address
        // itself. The same message is shown on the address holder.
        viewModelHolder.getViewModel<EmploymentForm>().addressValue =
            viewModelHolder.getViewModel<EmploymentForm>().addressValidator
                .validate(address)
                .errorMessage()
        viewModelHolder.getBinding<ItemIncomeFormBinding>().classicFields.addressHolder.setError(
            viewModelHolder
                .getViewModel<EmploymentForm>()
                .addressValue
        )

        // A null address counts the same as an address with no zip.
        val zip = address?.zip
        // When the address has no zip, shouldSyncZip is true and the zip field stays editable.
        // When the address gives a zip, the field is disabled so it keeps that zip.
        viewModelHolder.getViewModel<EmploymentForm>().shouldSyncZip = zip.isNullOrEmpty()
        viewModelHolder.getBinding<ItemIncomeFormBinding>().classicFields.zipHolder.setEnabled(
            viewModelHolder.getViewModel<EmploymentForm>().shouldSyncZip
        )
        // A null zip sets empty text, which clears any earlier zip.
        viewModelHolder.getBinding<ItemIncomeFormBinding>().classicFields.zipInput.setText(zip)
        viewModelHolder.getViewModel<EmploymentForm>().zip.postValue(zip)
    }
}

/**
 * Each text updater below follows the same rule. The display text goes to LiveData through
 * postValue, which is delivered later on the main thread, and only the last of several quick posts
 * is delivered. The matching value is assigned directly, so it is current as soon as invoke
 * returns.
 */
internal class VehicleColorTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<VehicleForm>().color.postValue(text)
        viewModelHolder.getViewModel<VehicleForm>().colorValue = value
    }
}

internal class VehiclePlateTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<VehicleForm>().plate.postValue(text)
        viewModelHolder.getViewModel<VehicleForm>().plateValue = value
    }
}

internal class VehicleStateTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<VehicleForm>().state.postValue(text)
        viewModelHolder.getViewModel<VehicleForm>().stateValue = value
    }
}

internal class VehicleModelTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<VehicleForm>().model.postValue(text)
        viewModelHolder.getViewModel<VehicleForm>().modelValue = value
    }
}

internal class VehicleYearTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<VehicleForm>().year.postValue(text)
        viewModelHolder.getViewModel<VehicleForm>().yearValue = value
    }
}

internal class VehicleMakeTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<VehicleForm>().make.postValue(text)
        viewModelHolder.getViewModel<VehicleForm>().makeValue = value
    }
}

/**
 * Emergency contact updaters: same split between posted text and a directly stored value.
 */
internal class EmergencyEmailTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<EmergencyContactForm>().email.postValue(text)
        viewModelHolder.getViewModel<EmergencyContactForm>().emailValue = value
    }
}

internal class EmergencyLastNameTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<EmergencyContactForm>().lastName.postValue(text)
        viewModelHolder.getViewModel<EmergencyContactForm>().lastNameValue = value
    }
}

internal class EmergencyRelationshipTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<EmergencyContactForm>().relationship.postValue(text)
        viewModelHolder.getViewModel<EmergencyContactForm>().relationshipValue = value
    }
}

internal class EmergencyPhoneTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<EmergencyContactForm>().phone.postValue(text)
        viewModelHolder.getViewModel<EmergencyContactForm>().phoneValue = value
    }
}

internal class EmergencyFirstNameTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<EmergencyContactForm>().firstName.postValue(text)
        viewModelHolder.getViewModel<EmergencyContactForm>().firstNameValue = value
    }
}

/**
 * Family member updaters: same split between posted text and a directly stored value.
 */
internal class FamilyRelationshipTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<FamilyMemberFormViewModel>().relationship.postValue(text)
        viewModelHolder.getViewModel<FamilyMemberFormViewModel>().relationshipValue = value
    }
}

internal class FamilyOccupationTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<FamilyMemberFormViewModel>().occupation.postValue(text)
        viewModelHolder.getViewModel<FamilyMemberFormViewModel>().occupationValue = value
    }
}

internal class FamilyFirstNameTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<FamilyMemberFormViewModel>().firstName.postValue(text)
        viewModelHolder.getViewModel<FamilyMemberFormViewModel>().firstNameValue = value
    }
}

internal class FamilyBirthDateTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<FamilyMemberFormViewModel>().birthDate.postValue(text)
        viewModelHolder.getViewModel<FamilyMemberFormViewModel>().birthDateValue = value
    }
}

internal class FamilyLastNameTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<FamilyMemberFormViewModel>().lastName.postValue(text)
        viewModelHolder.getViewModel<FamilyMemberFormViewModel>().lastNameValue = value
    }
}

/**
 * Reference contact updaters: same split between posted text and a directly stored value.
 */
internal class ReferenceLastNameTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<ReferenceContactForm>().lastName.postValue(text)
        viewModelHolder.getViewModel<ReferenceContactForm>().lastNameValue = value
    }
}

internal class ReferenceFirstNameTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<ReferenceContactForm>().firstName.postValue(text)
        viewModelHolder.getViewModel<ReferenceContactForm>().firstNameValue = value
    }
}

internal class ReferenceCompanyTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<ReferenceContactForm>().company.postValue(text)
        viewModelHolder.getViewModel<ReferenceContactForm>().companyValue = value
    }
}

internal class ReferencePhoneTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<ReferenceContactForm>().phone.postValue(text)
        viewModelHolder.getViewModel<ReferenceContactForm>().phoneValue = value
    }
}

internal class ReferenceEmailTextUpdater(private val viewModelHolder: DelegateHolder) :
    (String, String?) -> Unit {
    override fun invoke(text: String, value: String?) {
        viewModelHolder.getViewModel<ReferenceContactForm>().email.postValue(text)
        viewModelHolder.getViewModel<ReferenceContactForm>().emailValue = value
    }
}
