package reference.contacts

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.forms.ReferenceContactForm
import app.forms.Retry
import app.forms.ValidationTextWatcher
import phoneformat.PhoneNumberFormatter
import watcher.NullTextWatcher
import app.validation.LimitRule
import app.validation.NotBlankValidator
import com.google.android.material.textfield.TextInputLayout
import com.mobile.whitelabel.base.extension.clicks
import com.mobile.whitelabel.databinding.ItemReferenceContactFormBinding
import com.mobile.whitelabel.models.application.customization.contacts.reference.ReferenceContactSetup
import com.mobile.whitelabel.utils.common.filtering.throttleFirst
import com.tenantcloud.tenant.R
import delegates.DelegateHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import validation.FieldValidator

/** The reference form's required-field rule: [validator] must hold text when [required]. */
internal object StringUtils {
    fun addRequiredRule(error: String, required: Boolean, validator: FieldValidator) =
        validator.addRule(NotBlankValidator(error, required))
}

/** A bound on years known: kind 1 the lowest allowed value, any other kind the highest. */
@Suppress("UNUSED_PARAMETER")
internal fun ValueLimitValidator(limit: Int, kind: Int, error: String, required: Boolean) =
    LimitRule(limit.toDouble(), error, kind)

/** The header item of the reference list (the base adapter's shared Retry item). */
internal val FendeDexAdapter.typeMatcher: Retry
    get() = retryItem

/** Fills the header: title, contact count, requirement text, minimum and footer label. */
internal fun Retry.populate(title: Int, count: Int, contactType: String?, minCount: Int, label: String?) =
    Retry.populate(this, title, count, contactType, minCount, label, 0)

/**
 * One reference field's watcher for a row: it validates and stores the text into whichever form
 * the row shows when the text changes. Field 0 name, 1 email, 2 phone, 3 relationship, other years.
 */
internal class ReferenceFieldWatcher(
    private val holder: DelegateHolder,
    private val layout: TextInputLayout,
    private val field: Int,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val form = holder.item as ReferenceContactForm
        val (validator, data) = when (field) {
            0 -> form.nameValidator to form.name
            1 -> form.emailValidator to form.email
            2 -> form.phoneValidator to form.phone
            3 -> form.relationshipValidator to form.relationship
            else -> form.yearsKnownValidator to form.yearsKnown
        }
        ValidationTextWatcher(validator, layout) { text, error ->
            data.value = text
            when (field) {
                0 -> form.nameError = error
                1 -> form.emailError = error
                2 -> form.phoneError = error
                3 -> form.relationshipError = error
                else -> form.yearsKnownError = error
            }
        }.afterTextChanged(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/**
 * Sets up one reference row when its holder is created. Rows at or below [minCount] (the required
 * ones) cannot be deleted; a delete passes the row's position to [onDelete].
 */
@Suppress("UNUSED_PARAMETER")
internal class ReferenceFormInitializer(
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val setup: ReferenceContactSetup?,
    private val minCount: Int,
    private val onDelete: (Any?) -> Any?,
    private val kind: Int,
) : (DelegateHolder) -> Unit {

    override fun invoke(holder: DelegateHolder) {
        val binding = holder.binding as ItemReferenceContactFormBinding
        binding.phoneNumber.addTextChangedListener(NullTextWatcher(phoneNumberFormatter.regionCode))
        binding.applicationFormTitle.deleteButton
            .clicks()
            .throttleFirst(500L)
            .onEach { onDelete(holder.absoluteAdapterPosition) }
            .launchIn(MainScope())

        val watchers = listOf(
            binding.name to ReferenceFieldWatcher(holder, binding.nameHolder, 0),
            binding.email to ReferenceFieldWatcher(holder, binding.emailHolder, 1),
            binding.phoneNumber to ReferenceFieldWatcher(holder, binding.phoneNumberHolder, 2),
            binding.relationship to ReferenceFieldWatcher(holder, binding.relationshipHolder, 3),
            binding.yearsKnown to ReferenceFieldWatcher(holder, binding.yearsKnownHolder, 4),
        )

        holder.bind {
            val form = holder.item as ReferenceContactForm
            binding.applicationFormTitle.deleteButton.visibility =
                if (holder.absoluteAdapterPosition > minCount) View.VISIBLE else View.GONE
            binding.applicationFormTitle.title.text =
                holder.context.getString(R.string.reference_contact_number, holder.absoluteAdapterPosition.toString())
            // Watchers are detached while saved values are restored, so the restore is not echoed back.
            watchers.forEach { (field, watcher) -> field.removeTextChangedListener(watcher) }
            binding.name.setText(form.name.value)
            binding.email.setText(form.email.value)
            binding.phoneNumber.setText(form.phone.value)
            binding.relationship.setText(form.relationship.value)
            binding.yearsKnown.setText(form.yearsKnown.value)
            binding.nameHolder.error = form.nameError
            binding.emailHolder.error = form.emailError
            binding.phoneNumberHolder.error = form.phoneError
            binding.relationshipHolder.error = form.relationshipError
            binding.yearsKnownHolder.error = form.yearsKnownError
            watchers.forEach { (field, watcher) -> field.addTextChangedListener(watcher) }
        }
    }
}
