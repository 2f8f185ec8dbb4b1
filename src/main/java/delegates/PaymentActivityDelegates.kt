/*
 * Builds two list-row delegates for a mixed list of payment UI models. Both inflate the same row
 * layout and find its views by id. The payment delegate fills the amount, dates, status, payer,
 * method, ids and online details, hiding each holder row whose value is null. The discount
 * delegate fills only the amount, date and details and hides all of those holders. Each bind sets
 * every holder's visibility again, because recycled rows keep what the last item set.
 */
package delegates

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.datetime.DatePattern
import app.datetime.DateUtil
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.models.payments.PaymentUIModel
import com.tenantcloud.tenant.R

/*
 * The rows of a transaction's "payments and activity" list (layout item_payment_activities, which
 * has no binding class: the views are looked up by id).
 */

private fun inflateRow(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup): ViewBinding {
    val view = inflater.inflate(R.layout.item_payment_activities, parent, false)
    // The lambda returns the same inflated view on every call, so binding.root stays fixed for the
    // row's life.
    return ViewBinding { view }
}

/**
 * The !! throws when the id is not in the row's layout, unlike showRow, which skips a missing
 * view.
 */
private fun ViewBinding.text(id: Int): TextView = root.findViewById<TextView>(id)!!

private fun ViewBinding.showRow(id: Int, visible: Boolean) {
    root.findViewById<android.view.View>(id)?.isVisible = visible
}

/**
 * A payment: amount (negative for an expense or a refund), date and time, status, payer, method,
 * ids and details. "View receipt" shows when the payment was made online, and its tap reports the
 * payment to [onClick] (which prints the receipt).
 */
fun paymentActivityAdapterDelegate(
    dateUtil: DateUtil,
    isExpense: Boolean,
    onClick: (PaymentUIModel.PaymentModel) -> Unit
) = adapterDelegateViewBinding<PaymentUIModel.PaymentModel, PaymentUIModel, ViewBinding>(
    { inflater, parent -> inflateRow(inflater, parent) }
) {
    // The listener is set once, when the row is created, but reads item at tap time, so it reports
    // the payment bound at that moment.
    binding.root.findViewById<android.view.View>(R.id.view_receipt_layout)?.setOnClickListener { onClick(item) }
    bind {
        val payment = item.data
        // A refund flag of null counts as not a refund. For example, isExpense false with isRefund
        // true gives "-" plus the price.
        val negative = isExpense || payment.isRefund == true
        binding.text(R.id.amount).text = (if (negative) "-" else "") + payment.amount.formattedPrice()
        // When reformatDate returns null, the raw date string is shown instead.
        binding.text(R.id.date).text =
            dateUtil.reformatDate(payment.date, DatePattern.DASH_DATE_FORMAT, DatePattern.FULL_DATE_PATTERN) ?: payment.date.orEmpty()
        binding.text(R.id.status).text = payment.status.orEmpty()
        // The client's name wins over the user's; when both are null, the payer row is hidden.
        val payer = payment.getClient()?.name ?: payment.getUser()?.name
        binding.text(R.id.name_value).text = payer.orEmpty()
        binding.showRow(R.id.payer_holder, payer != null)
        binding.text(R.id.payment_method).text = payment.methodDetails.orEmpty()
        binding.showRow(R.id.payment_method_holder, payment.methodDetails != null)
        binding.text(R.id.payment_id).text = payment.id.orEmpty()
        binding.showRow(R.id.payment_id_holder, payment.id != null)
        val online = payment.getOnline()
        binding.text(R.id.stripe_id).text = online?.token.orEmpty()
        binding.showRow(R.id.stripe_id_holder, online?.token != null)
        // The time comes only from the online record; a failed reformat leaves the text empty.
        binding.text(R.id.time_of_payment).text = online?.createdAt?.let {
            dateUtil.reformatDate(it, DatePattern.FULL_DATE_TIME_WITH_S_PATTERN, DatePattern.HOUR_PATTERN)
        }.orEmpty()
        binding.showRow(R.id.time_holder, online?.createdAt != null)
        binding.text(R.id.details).text = payment.details.orEmpty()
        // The receipt link needs the online record's checkout token.
        binding.showRow(R.id.view_receipt_layout, online?.getTransactionCheckout()?.token != null)
    }
}

/** A discount: amount (negative), date and details; no payer, method or receipt. */
fun paymentAdapterDelegate(dateUtil: DateUtil) =
    adapterDelegateViewBinding<PaymentUIModel.DiscountModel, PaymentUIModel, ViewBinding>(
        { inflater, parent -> inflateRow(inflater, parent) }
    ) {
        bind {
            val discount = item.data
            binding.text(R.id.amount).text = "-" + discount.amount.formattedPrice()
            binding.text(R.id.date).text =
                dateUtil.reformatDate(discount.date, DatePattern.DASH_DATE_FORMAT, DatePattern.FULL_DATE_PATTERN) ?: discount.date.orEmpty()
            // The status is cleared, because a recycled row may still show an earlier value.
            binding.text(R.id.status).text = ""
            binding.text(R.id.details).text = discount.details.orEmpty()
            listOf(R.id.payer_holder, R.id.payment_method_holder, R.id.payment_id_holder, R.id.stripe_id_holder, R.id.time_holder, R.id.view_receipt_layout)
                .forEach { binding.showRow(it, false) }
        }
    }
