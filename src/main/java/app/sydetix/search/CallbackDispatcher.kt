package app.sydetix.search

import com.mobile.whitelabel.base.extension.getOrigin
import com.mobile.whitelabel.models.user.UpdatePasswordRequest
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.more.pb.search.SearchSydeTixFragment
import com.mobile.whitelabel.presentation.main.more.settings.password.change.ChangePasswordFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionsFragment
import androidx.lifecycle.MediatorLiveData
import app.tenant.callbacks.PaymentsMainCallback
import checkout2.ClickDispatcher
import com.mobile.whitelabel.databinding.ItemPaymentBinding
import com.mobile.whitelabel.models.payments.Payment
import com.tenantcloud.tenant.R
import delegates.DelegateHolder
import delegates.item
import androidx.lifecycle.MutableLiveData

/**
 * One Function1 whose behaviour is picked by id. The types of first and second depend on id, and a
 * mismatched pair fails with ClassCastException only when invoked, not when constructed.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Returns Unit for every id. Any id outside
     * 0..28 falls to the final branch. The library ids 5-9 and 11-13 that were merged here are in
     * CallbackDispatcherLibraryCopies.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val fragment = first as SearchSydeTixFragment
                val response = second as ErrorResponse
                fragment.showDialog(response)
            }

            3 -> {
                val error = first as Res.ERROR<*>
                val fragment = second as ChangePasswordFragment
                // With a null errors map, one dialog is shown. With an empty map, nothing is
                // shown.
                val errors = error.error.errors
                if (errors != null) {
                    for (entry in errors.entries) {
                        val key = entry.key
                        // The two password keys show inline field errors. Every other key shows
                        // the dialog, once for each such key.
                        if (key == UpdatePasswordRequest::passwordCurrent.getOrigin()) {
                            fragment.showValidationError(
                                entry.value, "Current password is not correct",
                                "Your current password was entered incorrectly.", error.error
                            )
                            continue
                        }
                        if (key == "password") {
                            fragment.showValidationError(
                                entry.value, "Must be different from password current.",
                                "Your new password must differ from your current password", error.error
                            )
                            continue
                        }
                        fragment.showDialog(error.error)
                    }
                } else {
                    fragment.showDialog(error.error)
                }
            }

            20 -> {
                val key = first as String
                val liveData: MutableLiveData<Any?> = second as MediatorLiveData<Any?>
                // A missing key or a null list leaves the live data unchanged. A non-list value
                // throws on the cast.
                val values = (p1 as Map<*, *>)[key] as List<*>?
                if (values != null) {
                    liveData.value = values
                }
            }

            24 -> {
                val fragment = first as TransactionsFragment
                val response = second as ErrorResponse
                fragment.showDialog(response)
            }

            28 -> {
                // A saved bank account's row in the payment methods: bank name, last four, bank
                // icon; its remove button hands the payment's id to the screen (as the card row does).
                val holder = first as DelegateHolder
                val controller = second as PaymentsMainCallback
                val binding = holder.binding as ItemPaymentBinding
                val payment = holder.item<Payment>()
                binding.name.text = payment.details?.bankName
                binding.number.text = payment.lastFour
                binding.image.setImageDrawable(holder.context.getDrawable(R.drawable.ic_bank_account))
                binding.removeButton.setOnClickListener(ClickDispatcher(21, controller, holder))
            }

            // Kinds 1, 4, 10, 18, 19, 21, 22, 25-27 and the former last branch (payment rows) need
            // classes the tree does not have yet (BindCallback, ItemBindAction, SuspendTask,
            // OccupantActions, InfoRow, PhoneFormat, LeaseLabelFunction, PastHistoryToggleListener,
            // ItemAction, ClickAction, PaymentActions, ItemClickListener, PaymentMenuHandler, an
            // AttachmentHeaderBinder for these bindings), and no caller builds them; they are kept in
            // CallbackDispatcherPending, outside the build, until those are written; so are 14-17 and
            // 23, which no caller builds.
            else -> throw IllegalArgumentException("Unknown kind " + id)
        }
        return Unit
    }
}
