/*
 * Builds the emergency contact form row for a list adapter. Each view holder owns five
 * EmergencyFieldWatcher instances, one per text field. Each watcher passes the text through a
 * ValidationTextWatcher and writes the text and its error back into the form the row currently
 * shows. On bind, the delegate detaches the watchers, restores the saved text and errors from the
 * item, then reattaches them, so only user edits reach the form. requiredRule adds a
 * NotBlankValidator to a FieldValidator.
 */
package lambdas

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.forms.EmergencyContactForm
import app.forms.ValidationTextWatcher
import phoneformat.PhoneNumberFormatter
import watcher.NullTextWatcher
import app.validation.NotBlankValidator
import com.google.android.material.textfield.TextInputLayout
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.base.extension.clicks
import com.mobile.whitelabel.databinding.ItemEmergencyContactFormBinding
import com.mobile.whitelabel.models.application.customization.contacts.emergency.EmergencyContactSetup
import com.mobile.whitelabel.utils.common.filtering.throttleFirst
import com.tenantcloud.tenant.R
import delegates.DelegateHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import validation.FieldValidator

/** [validator] must hold text when [required]; [error] is shown otherwise. */
fun requiredRule(error: String, required: Boolean, validator: FieldValidator) =
    validator.addRule(NotBlankValidator(error, required))

/**
 * One emergency contact field's watcher for a row: it validates and stores the text into whichever
 * form the row shows when the text changes. Field 0 name, 1 email, 2 phone, 3 relationship, other
 * details.
 */
class EmergencyFieldWatcher(
    private val holder: DelegateHolder,
    private val layout: TextInputLayout,
    private val field: Int,
) : TextWatcher {

    // The form is read from the holder on every change rather than stored, so a recycled row
    // writes into whichever item is bound now.
    override fun afterTextChanged(s: Editable?) {
        val form = holder.item as EmergencyContactForm
        // Picks the validator and the stored text for the field index; any index other than 0 to 3
        // falls to details, which is how the delegate's index 4 is handled.
        val (validator, data) = when (field) {
            0 -> form.nameValidator to form.name
            1 -> form.emailValidator to form.email
            2 -> form.phoneValidator to form.phone
            3 -> form.relationshipValidator to form.relationship
            else -> form.detailsValidator to form.details
        }
        // A new ValidationTextWatcher is built on every change and run once; its callback stores
        // the text, then stores the error in the matching form property using the same index
        // mapping.
        ValidationTextWatcher(validator, layout) { text, error ->
            data.value = text
            when (field) {
                0 -> form.nameValue = error
                1 -> form.emailValue = error
                2 -> form.phoneValue = error
                3 -> form.relationshipValue = error
                else -> form.detailsValue = error
            }
        }.afterTextChanged(s)
    }

    // Only afterTextChanged does work; the other two TextWatcher callbacks are empty.
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/**
 * The emergency contact form row. deleteVisibleFrom is the number of required forms: forms at or
 * below that adapter position cannot be deleted.
 */
@Suppress("UNUSED_PARAMETER")
fun emergencyContactFormDelegate(
    phoneNumberFormatter: PhoneNumberFormatter,
    emergencyContactSetup: EmergencyContactSetup?,
    deleteVisibleFrom: Int,
    onDelete: (EmergencyContactForm) -> Unit,
) = adapterDelegateViewBinding<EmergencyContactForm, Any, ItemEmergencyContactFormBinding>(
    viewBinding = { layoutInflater, parent ->
        ItemEmergencyContactFormBinding.inflate(layoutInflater, parent, false)
    },
    on = { item, _, _ -> item is EmergencyContactForm },
    layoutInflater = FormViewInflater,
) {
    // The watchers below capture the holder, so each reads the item bound at the moment the text
    // changes.
    val holder: DelegateHolder = this
    // This watcher is added once and never removed in bind, so it stays attached while bind
    // restores the phone text.
    binding.phoneNumber.addTextChangedListener(NullTextWatcher(phoneNumberFormatter.regionCode))
    // Launched once per view holder; item is read at tap time, and throttleFirst(500L) turns taps
    // within 500 ms into a single delete.
    binding.applicationFormTitle.deleteButton.clicks().throttleFirst(500L).onEach {
        onDelete(item)
    }.launchIn(MainScope())
    // Pairs each field with its own watcher, so bind detaches and reattaches the same instances.
    val watchers = listOf(
        binding.name to EmergencyFieldWatcher(holder, binding.nameHolder, 0),
        binding.email to EmergencyFieldWatcher(holder, binding.emailHolder, 1),
        binding.phoneNumber to EmergencyFieldWatcher(holder, binding.phoneNumberHolder, 2),
        binding.relationship to EmergencyFieldWatcher(holder, binding.relationshipHolder, 3),
        binding.details to EmergencyFieldWatcher(holder, binding.detailsHolder, 4),
    )

    bind {
        // With deleteVisibleFrom 2, rows at positions 0 to 2 hide the delete button and rows at
        // position 3 onward show it.
        binding.applicationFormTitle.deleteButton.visibility =
            if (absoluteAdapterPosition > deleteVisibleFrom) View.VISIBLE else View.GONE
        // The adapter position is passed as text for the contact number, so the row at position 1
        // shows number 1.
        binding.applicationFormTitle.title.text =
            getString(R.string.emergency_contact_number, absoluteAdapterPosition.toString())
        // Watchers are detached while saved values are restored, so the restore is not echoed back.
        watchers.forEach { (field, watcher) -> field.removeTextChangedListener(watcher) }
        binding.name.setText(item.name.value)
        binding.email.setText(item.email.value)
        binding.phoneNumber.setText(item.phone.value)
        binding.relationship.setText(item.relationship.value)
        binding.details.setText(item.details.value)
        // Errors are taken from the item's stored values, because the detached watchers did not
        // recompute them during the setText calls above.
        binding.nameHolder.error = item.nameValue
        binding.emailHolder.error = item.emailValue
        binding.phoneNumberHolder.error = item.phoneValue
        binding.relationshipHolder.error = item.relationshipValue
        binding.detailsHolder.error = item.detailsValue
        // Reattached only after the restore, so from here on only user edits update the form.
        watchers.forEach { (field, watcher) -> field.addTextChangedListener(watcher) }
    }
}
