/*
 * Wraps several callbacks in one Function1 and runs the one chosen by kind. Kinds 8 and 9 fill a
 * payment row or an expired-payment row held by a DelegateHolder. Kinds 10 and 21 spread a
 * field-error response over the co-applicant or dependent form. Any other kind shows the payments
 * screen's error dialog. What first and second must hold depends on kind, and arg is read only by
 * kinds 10 and 21. The private extension properties at the end give the binding views and the card
 * name the names that the branches use.
 */
package app.dispatch3

import android.view.View
import delegates.DelegateHolder
import icons.paymentIconRes
import com.mobile.whitelabel.databinding.ItemPaymentBinding
import com.mobile.whitelabel.databinding.ItemStatusBadgeBinding
import com.mobile.whitelabel.databinding.LayoutCoApplicantFormBinding
import com.mobile.whitelabel.databinding.LayoutDependentFormBinding
import com.mobile.whitelabel.databinding.ItemPaymentExpiredBinding
import com.mobile.whitelabel.models.payments.Payment
import app.tenant.callbacks.PaymentsMainCallback
import checkout2.ClickDispatcher
import com.mobile.whitelabel.enums.FundingStripeCards
import com.tenantcloud.tenant.R
import delegates.item
import com.mobile.whitelabel.databinding.FragmentAddCoApplicantBinding
import com.mobile.whitelabel.databinding.FragmentAddDependentBinding
import com.mobile.whitelabel.enums.ApplicationErrors
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.coApplicant.AddCoApplicantFragment
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.dependent.AddDependentFragment
import com.mobile.whitelabel.presentation.main.more.settings.payments.main.PaymentsMainFragment

/** One Function1 that runs one of several captured callbacks, chosen by [kind]. */
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Each branch casts first, second and, where used, arg to the types it expects, so a kind
        // paired with the wrong captured values throws ClassCastException. Every branch returns
        // Unit.
        return when (kind) {
            8 -> {
                val holder = first as DelegateHolder
                val callback = second as PaymentsMainCallback
                // The holder's context supplies the badge colours below, while its binding and
                // item() supply the views and the Payment being shown.
                val context = holder.context
                (holder.binding as ItemPaymentBinding).cardName.text = (holder.item() as Payment).cardName
                val binding = holder.binding as ItemPaymentBinding
                val lastFour = binding.lastFour
                val badge = binding.status.statusText
                lastFour.text = (holder.item() as Payment).lastFour
                val icon = binding.cardIcon
                val details = (holder.item() as Payment).details
                // The brand is read through a safe call, so a Payment with null details passes
                // null as the brand.
                icon.setImageResource(paymentIconRes(null, details?.cardBrand))
                // The badge is always set to the debit label in purple on a purple-alpha
                // background. Whether it shows at all is decided by the visibility step below.
                badge.text = holder.getString(R.string.debit)
                badge.setTextColor(context.getColor(R.color.base_purple))
                badge.background.setTint(context.getColor(R.color.base_purple_alpha))
                val statusHolder = binding.statusHolder
                val fundingDetails = (holder.item() as Payment).details
                // The badge holder shows only when the funding string equals DEBIT's value. A
                // credit card or null details leaves it GONE, so a recycled row never keeps a
                // stale badge.
                statusHolder.visibility =
                    if (fundingDetails?.funding == FundingStripeCards.DEBIT.value) View.VISIBLE else View.GONE
                // The listener captures both the callback and this holder and is built as
                // ClickDispatcher kind 21. It is set again on every bind, which replaces any
                // listener left from an earlier item.
                binding.actionButton.setOnClickListener(ClickDispatcher(21, callback, holder))
                Unit
            }
            // Binds the expired-card layout. It fills the same name, number and icon as kind 8 but
            // has no funding badge, and its button uses ClickDispatcher kind 22.
            9 -> {
                val holder = first as DelegateHolder
                val callback = second as PaymentsMainCallback
                (holder.binding as ItemPaymentExpiredBinding).cardName.text = (holder.item() as Payment).cardName
                val binding = holder.binding as ItemPaymentExpiredBinding
                binding.lastFour.text = (holder.item() as Payment).lastFour
                val icon = binding.cardIcon
                val details = (holder.item() as Payment).details
                icon.setImageResource(paymentIconRes(null, details?.cardBrand))
                binding.actionButton.setOnClickListener(ClickDispatcher(22, callback, holder))
                Unit
            }
            // arg must be an ErrorResponse. Its errors map, keyed by field code, decides which
            // inputs of the co-applicant form show messages.
            10 -> {
                val fragment = first as AddCoApplicantFragment
                val res = second as Res<*>
                val response = arg as ErrorResponse
                val errors = response.errors
                if (errors != null) {
                    // All messages for one key are joined with newlines, so ["Required", "Too
                    // long"] shows as "Required\nToo long" under that field.
                    for ((key, messages) in errors) {
                        when {
                            key == ApplicationErrors.RENTAL_PROFILE_FIRST_NAME.value ->
                                (fragment.requireBinding() as FragmentAddCoApplicantBinding).content.firstNameLayout
                                    .error = messages.joinToString("\n")
                            key == ApplicationErrors.RENTAL_PROFILE_LAST_NAME.value ->
                                (fragment.requireBinding() as FragmentAddCoApplicantBinding).content.lastNameLayout
                                    .error = messages.joinToString("\n")
                            // Any key other than the name keys and the two email codes opens the
                            // dialog with the error from second, which must then be a Res.ERROR.
                            // Both RENTAL_PROFILE_EMAIL and ADDITIONAL_OCCUPANT_EMAIL fall to else
                            // and mark the email input.
                            key != ApplicationErrors.ADDITIONAL_OCCUPANT_EMAIL.value
                                    && key != ApplicationErrors.RENTAL_PROFILE_EMAIL.value ->
                                fragment.showDialog((res as Res.ERROR).error)
                            else ->
                                (fragment.requireBinding() as FragmentAddCoApplicantBinding).content.emailLayout
                                    .error = messages.joinToString("\n")
                        }
                    }
                } else {
                    // With no field map, the whole response is shown in a dialog instead.
                    fragment.showDialog(response)
                }
                Unit
            }
            // Works like kind 10 for the dependent form, but matches keys exactly for six fields:
            // first and last name, email, phone, birthday and relation.
            21 -> {
                val fragment = first as AddDependentFragment
                val res = second as Res<*>
                val response = arg as ErrorResponse
                val errors = response.errors
                if (errors != null) {
                    for ((key, messages) in errors) {
                        // A key matching none of the six codes falls through to the dialog built
                        // from second's Res.ERROR.
                        when (key) {
                            ApplicationErrors.RENTAL_PROFILE_FIRST_NAME.value ->
                                (fragment.requireBinding() as FragmentAddDependentBinding).content.firstNameLayout
                                    .error = messages.joinToString("\n")
                            ApplicationErrors.RENTAL_PROFILE_LAST_NAME.value ->
                                (fragment.requireBinding() as FragmentAddDependentBinding).content.lastNameLayout
                                    .error = messages.joinToString("\n")
                            ApplicationErrors.RENTAL_PROFILE_EMAIL.value ->
                                (fragment.requireBinding() as FragmentAddDependentBinding).content.emailLayout
                                    .error = messages.joinToString("\n")
                            ApplicationErrors.RENTAL_PROFILE_PHONE.value ->
                                (fragment.requireBinding() as FragmentAddDependentBinding).content.phoneLayout
                                    .error = messages.joinToString("\n")
                            ApplicationErrors.RENTAL_PROFILE_BIRTHDAY.value ->
                                (fragment.requireBinding() as FragmentAddDependentBinding).content.birthdayLayout
                                    .error = messages.joinToString("\n")
                            ApplicationErrors.APPLICATION_RELATION.value ->
                                (fragment.requireBinding() as FragmentAddDependentBinding).content.relationLayout
                                    .error = messages.joinToString("\n")
                            else -> fragment.showDialog((res as Res.ERROR).error)
                        }
                    }
                } else {
                    // A null errors map shows the response itself, as kind 10 does.
                    fragment.showDialog(response)
                }
                Unit
            }
            else -> {
                // This is the fallback for every kind not matched above. first must be a
                // PaymentsMainFragment and second a Res.ERROR, or the casts throw.
                val fragment = first as PaymentsMainFragment
                val res = second as Res<*>
                fragment.showDialog((res as Res.ERROR).error)
                Unit
            }
        }
    }
}

// The binding fields and the card name, under the names the kinds above read them by.
private val FragmentAddCoApplicantBinding.content get() = form
private val LayoutCoApplicantFormBinding.firstNameLayout get() = firstNameHolder
private val LayoutCoApplicantFormBinding.lastNameLayout get() = lastNameHolder
private val LayoutCoApplicantFormBinding.emailLayout get() = emailHolder
private val FragmentAddDependentBinding.content get() = form
private val LayoutDependentFormBinding.firstNameLayout get() = firstNameHolder
private val LayoutDependentFormBinding.lastNameLayout get() = lastNameHolder
private val LayoutDependentFormBinding.emailLayout get() = emailHolder
private val LayoutDependentFormBinding.phoneLayout get() = phoneHolder
/**
 * On the dependent form, birthday maps to dateOfBirthHolder and relation to relationshipHolder.
 */
private val LayoutDependentFormBinding.birthdayLayout get() = dateOfBirthHolder
private val LayoutDependentFormBinding.relationLayout get() = relationshipHolder
private val ItemPaymentBinding.cardName get() = name
private val ItemPaymentBinding.lastFour get() = number
private val ItemPaymentBinding.cardIcon get() = image
/**
 * actionButton is the row's removeButton, so the ClickDispatcher set in kind 8 fires when remove
 * is tapped.
 */
private val ItemPaymentBinding.actionButton get() = removeButton
private val ItemStatusBadgeBinding.statusText get() = text
private val ItemPaymentExpiredBinding.cardName get() = name
private val ItemPaymentExpiredBinding.lastFour get() = number
private val ItemPaymentExpiredBinding.cardIcon get() = image
/**
 * The same remove button on the expired layout is the one that receives kind 22's dispatcher.
 */
private val ItemPaymentExpiredBinding.actionButton get() = removeButton
/**
 * cardName on a Payment reads getCardName(), and kinds 8 and 9 both copy it into the row's name
 * view.
 */
private val Payment.cardName get() = getCardName()
