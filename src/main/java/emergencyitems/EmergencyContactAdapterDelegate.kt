/*
 * Builds the delegate that takes any Data item wrapping an EmergencyContact and binds the
 * contact's fields into ItemEmergencyContactBinding. Any other item is left to the list's other
 * delegates.
 */
package emergencyitems

import app.forms.Data
import app.text.formatPhone
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.base.extension.toDashType
import com.mobile.whitelabel.databinding.ItemEmergencyContactBinding
import com.mobile.whitelabel.models.jsonapi.EmergencyContact
import com.tenantcloud.tenant.R

/** Read-only row of one emergency contact; the item's id is the contact's number in the title. */
fun emergencyContactAdapterDelegate(): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<Data, Any, ItemEmergencyContactBinding>(
        { inflater, parent -> ItemEmergencyContactBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is Data && item.data is EmergencyContact }
    ) {
        bind {
            val contact = item.data as EmergencyContact
            // The number in the title is the wrapping Data item's id, turned into text for the
            // emergency_contact_number string. The contact itself carries no number.
            binding.title.titleText.text = getString(R.string.emergency_contact_number, item.id.toString())
            binding.contactNameValue.text = contact.name.toDashType()
            binding.contactEmailValue.text = contact.email.toDashType()
            // A missing phone skips formatPhone, and null goes straight to toDashType.
            binding.contactPhoneNumberValue.text = contact.phone?.formatPhone().toDashType()
            binding.relationshipToYouValue.text = contact.relationship.toDashType()
            binding.detailsValue.text = contact.details.toDashType()
        }
    }
