/*
 * Binds emergency and reference contact form rows built with the AdapterDelegates view-binding
 * DSL. The factory function makes one set of lazily built text watchers per view holder and hands
 * them, with the holder, to a binder object that the DSL runs on each bind. On every bind the
 * binder sets the delete button's visibility and title from the row's adapter position and
 * restarts the delete click subscription. It then refills the five text fields from the item with
 * the watchers detached, and reattaches them afterwards. Typed text flows back through the
 * watchers into the data holders of whichever item the holder currently shows.
 */
package lambdas

import android.text.TextWatcher
import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.base.extension.clicks
import com.mobile.whitelabel.databinding.ItemEmergencyContactFormBinding
import com.mobile.whitelabel.databinding.ItemReferenceContactFormBinding
import com.mobile.whitelabel.models.application.customization.contacts.emergency.EmergencyContactSetup
import com.mobile.whitelabel.utils.common.filtering.throttleFirst
import com.tenantcloud.tenant.R
import app.forms.EmergencyContactForm
import app.forms.ReferenceContactForm
import app.forms.ValidationTextWatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import phone.PhoneNumberFormatter

fun emergencyContactFormDelegatePending(
    phoneNumberFormatter: PhoneNumberFormatter,
    emergencyContactSetup: EmergencyContactSetup?,
    deleteVisibleFrom: Int,
    onDelete: (EmergencyContactForm) -> Unit,
) = adapterDelegateViewBinding<EmergencyContactForm, Any, ItemEmergencyContactFormBinding>(
    viewBinding = { layoutInflater, parent ->
        ItemEmergencyContactFormBinding.inflate(layoutInflater, parent, false)
    },
    on = ContactFormPredicate(),
    layoutInflater = FormViewInflater,
) {
    // Each watcher is built on first use and then kept for the life of this holder. Because item
    // is read from the holder when the text changes, the watcher writes into the currently bound
    // item, not the item bound when the watcher was made.
    val nameTextWatcher = lazy<TextWatcher> { ValidationTextWatcher { item.nameData.value = it } }
    val emailTextWatcher = lazy<TextWatcher> { ValidationTextWatcher { item.emailData.value = it } }
    val phoneTextWatcher = lazy<TextWatcher> { ValidationTextWatcher { item.phoneData.value = it } }
    val relationshipTextWatcher = lazy { ValidationTextWatcher { item.relationshipData.value = it } }
    val detailsTextWatcher = lazy { ValidationTextWatcher { item.detailsData.value = it } }

    // One binder instance serves every item this holder shows, so its click job slot persists
    // across rebinds.
    bind(
        ContactFormBinderPending(
            this,
            deleteVisibleFrom,
            onDelete,
            nameTextWatcher,
            emailTextWatcher,
            phoneTextWatcher,
            relationshipTextWatcher,
            detailsTextWatcher,
        ),
    )
}

/**
 * Bind callback for emergency contact rows. payloads is never read, so a partial update redoes the
 * whole bind.
 */
class ContactFormBinderPending(
    private val holder: AdapterDelegateViewBindingViewHolder<EmergencyContactForm, ItemEmergencyContactFormBinding>,
    private val deleteVisibleFrom: Int,
    private val onDelete: (EmergencyContactForm) -> Unit,
    private val nameTextWatcher: Lazy<TextWatcher>,
    private val emailTextWatcher: Lazy<TextWatcher>,
    private val phoneTextWatcher: Lazy<TextWatcher>,
    private val relationshipTextWatcher: Lazy<ValidationTextWatcher>,
    private val detailsTextWatcher: Lazy<ValidationTextWatcher>,
) : (List<Any>) -> Unit {

    /**
     * Collector started by the latest bind; null before the first bind.
     */
    private var deleteClicksJob: Job? = null

    override fun invoke(payloads: List<Any>) {
        with(holder) {
            // Delete shows only for positions strictly past deleteVisibleFrom. With
            // deleteVisibleFrom 2, positions 0 to 2 hide it and position 3 shows it.
            if (absoluteAdapterPosition > deleteVisibleFrom) {
                binding.deleteButton.deleteBtn.visibility = View.VISIBLE
            } else {
                binding.deleteButton.deleteBtn.visibility = View.GONE
            }

            // The raw adapter position becomes the number in the title, so a form at position 1
            // gets 1, and any row placed before the forms shifts the numbering.
            binding.deleteButton.title.text =
                getString(R.string.emergency_contact_number, absoluteAdapterPosition)
            // Holders are recycled, so without this cancel each rebind would add another
            // collector, and one tap would call onDelete once per past bind.
            deleteClicksJob?.cancel()
            // The MainScope is not kept anywhere, so deleteClicksJob is the only handle that can
            // stop this collector. item is read when the click arrives, so onDelete gets the form
            // shown at that moment.
            deleteClicksJob = binding.deleteButton.deleteBtn.clicks().throttleFirst(500L).onEach {
                onDelete(item)
            }.launchIn(MainScope())

            // Detach the watchers so refilling the fields does not write back into the item
            binding.name.removeTextChangedListener(nameTextWatcher.value)
            // Lazy.value returns the same watcher instance the previous bind attached, which is
            // what lets removal match. On the first bind it creates the watcher, and removing a
            // listener that was never added does nothing.
            binding.email.removeTextChangedListener(emailTextWatcher.value)
            binding.phone.removeTextChangedListener(phoneTextWatcher.value)
            binding.relationship.removeTextChangedListener(relationshipTextWatcher.value)
            binding.details.removeTextChangedListener(detailsTextWatcher.value)

            // Error text comes from the item's stored Value properties; no validation runs here.
            binding.nameInput.error = item.nameValue
            binding.emailInput.error = item.emailValue
            binding.phoneInput.error = item.phoneValue

            binding.relationshipInput.error = item.relationshipValue
            binding.detailsInput.error = item.detailsValue

            binding.name.setText(item.nameData.value)
            binding.email.setText(item.emailData.value)
            binding.phone.setText(item.phoneData.value)
            binding.relationship.setText(item.relationshipData.value)
            binding.details.setText(item.detailsData.value)

            // Watchers go back only after every field holds its new text, so only later edits
            // reach the item.
            binding.name.addTextChangedListener(nameTextWatcher.value)
            binding.email.addTextChangedListener(emailTextWatcher.value)
            binding.phone.addTextChangedListener(phoneTextWatcher.value)
            binding.relationship.addTextChangedListener(relationshipTextWatcher.value)
            binding.details.addTextChangedListener(detailsTextWatcher.value)
        }
    }
}

/**
 * Runs the same bind sequence for reference contact rows, titling each with the reference contact
 * string.
 */
class ReferenceContactFormBinderPending(
    private val holder: AdapterDelegateViewBindingViewHolder<ReferenceContactForm, ItemReferenceContactFormBinding>,
    private val deleteVisibleFrom: Int,
    private val onDelete: (ReferenceContactForm) -> Unit,
    private val nameTextWatcher: Lazy<TextWatcher>,
    private val emailTextWatcher: Lazy<TextWatcher>,
    private val phoneTextWatcher: Lazy<TextWatcher>,
    private val relationshipTextWatcher: Lazy<ValidationTextWatcher>,
    private val detailsTextWatcher: Lazy<ValidationTextWatcher>,
) : (List<Any>) -> Unit {

    private var deleteClicksJob: Job? = null

    override fun invoke(payloads: List<Any>) {
        with(holder) {
            if (absoluteAdapterPosition > deleteVisibleFrom) {
                binding.deleteButton.deleteBtn.visibility = View.VISIBLE
            } else {
                binding.deleteButton.deleteBtn.visibility = View.GONE
            }

            binding.deleteButton.title.text =
                getString(R.string.reference_contact_number, absoluteAdapterPosition)
            deleteClicksJob?.cancel()
            deleteClicksJob = binding.deleteButton.deleteBtn.clicks().throttleFirst(500L).onEach {
                onDelete(item)
            }.launchIn(MainScope())

            // Detach the watchers so refilling the fields does not write back into the item
            binding.name.removeTextChangedListener(nameTextWatcher.value)
            binding.email.removeTextChangedListener(emailTextWatcher.value)
            binding.phone.removeTextChangedListener(phoneTextWatcher.value)
            binding.relationship.removeTextChangedListener(relationshipTextWatcher.value)
            binding.details.removeTextChangedListener(detailsTextWatcher.value)

            binding.nameInput.error = item.nameValue
            binding.emailInput.error = item.emailValue
            binding.phoneInput.error = item.phoneValue
            binding.relationshipInput.error = item.relationshipValue
            binding.detailsInput.error = item.detailsValue

            binding.name.setText(item.nameData.value)
            binding.email.setText(item.emailData.value)
            binding.phone.setText(item.phoneData.value)
            binding.relationship.setText(item.relationshipData.value)
            binding.details.setText(item.detailsData.value)

            binding.name.addTextChangedListener(nameTextWatcher.value)
            binding.email.addTextChangedListener(emailTextWatcher.value)
            binding.phone.addTextChangedListener(phoneTextWatcher.value)
            binding.relationship.addTextChangedListener(relationshipTextWatcher.value)
            binding.details.addTextChangedListener(detailsTextWatcher.value)
        }
    }
}
