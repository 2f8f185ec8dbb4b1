/*
 * Acts as a callback bound to a TransactionDetailsFragment, with an integer type chosen at
 * construction that sets what a call does. Type 0 navigates up, type 1 renders a Res<Transaction>,
 * and any other type shows an error dialog. A successful result fills the fragment's binding and
 * sets its hasStarted and hasLoaded flags. It also decides whether the pay-now UI is shown, using
 * TransactionPaymentRules and the transaction's own rules. An error result stops progress and
 * hands a new instance of type 2 to handleErrors, so the error comes back through the dialog
 * branch.
 */
package transactiondetails

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.extension.addClickableSpan
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.enums.CategoryTypes
import com.mobile.whitelabel.enums.TransactionAccountTypes
import com.mobile.whitelabel.enums.transations.TransactionItemCategories
import com.mobile.whitelabel.enums.transations.TransactionTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.jsonapi.transaction.Transaction
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.TransactionDetailsFragment
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import datastore.AppDataStore
import kotlinx.coroutines.flow.update
import app.ratings.TransactionStatusMapper

/**
 * The value passed to invoke must match the type. A mismatched or null value makes the cast throw.
 */
class TransactionDetailsCallback(
    private val fragment: TransactionDetailsFragment,
    private val type: Int
) : (Any?) -> Unit {

        // type 0: back press, 1: transaction result, otherwise: error dialog
        @Suppress("UNCHECKED_CAST")
        override fun invoke(value: Any?) {
            when (type) {
                0 -> fragment.findNavController().navigateUp()
                // Type erasure means only Res itself is checked at runtime. This is not recursion:
                // the argument's static type selects the Res<Transaction> overload.
                1 -> invoke(value as Res<Transaction>)
                else -> invoke(value as ErrorResponse)
            }
        }

        operator fun invoke(data: ErrorResponse) = with(fragment) {
            showDialog(data)
        }

        operator fun invoke(
            res: Res<Transaction>
        ) {
            with(fragment) {
                // Nothing is rendered when contentIfNotHandled is false.
                if (res.contentIfNotHandled) {
                    when (res) {
                        is Res.SUCCESS -> {
                            val data = res.data
                                // The date is converted from DASH_DATE_FORMAT to
                                // FULL_DATE_PATTERN, or shown as "-" when it is null. The whole
                                // string, label included, is uppercased.
                                requireBinding().dueDate.text =
                                    "${getString(R.string.label_due)} ${
                                        data.date?.let {
                                            requireViewModel().dateUtil.reformatDate(
                                                it,
                                                DatePattern.DASH_DATE_FORMAT,
                                                DatePattern.FULL_DATE_PATTERN
                                            )
                                        } ?: "-"
                                    }".uppercase()
                                // This is true for income or credit transactions, or when the
                                // current user is the payer. It picks the "- " or "+ " sign and
                                // the Payee or Payer label. For example, an expense the user pays
                                // shows "- " and Payee.
                                val isPaidByLease =
                            data.category == CategoryTypes.CATEGORY_INCOME.value ||
                                    data.userPayerId == requireViewModel().userId ||
                                    data.category == CategoryTypes.CATEGORY_CREDITS.value

                        val divider = if (isPaidByLease) "- " else "+ "
                        val payeeText = if (isPaidByLease) getString(R.string.payee) else getString(R.string.payer)
                        requireBinding().payeeTitle.text = payeeText
                        // The payments observer receives the isPaidByLease value computed in this
                        // render. It is tied to viewLifecycleOwner, so it stops when the view is
                        // destroyed.
                        requireViewModel().paymentsLiveData.observe(viewLifecycleOwner) {
                            invokePayments(it, isPaidByLease)
                        }
                        val firstDiscount = data.getDiscounts().firstOrNull()
                        // Only the first discount is applied. For example, an amount of 100 with a
                        // first discount of 15 shows "- 100" struck through and a price of "- 85",
                        // each formatted by formattedPrice. The discount path needs both amounts
                        // to be non-null.
                        if (data.amount != null && firstDiscount != null && data.getDiscounts().isNotEmpty() && firstDiscount.amount != null) {
                            val appliedDiscounts = data.amount!! - firstDiscount.amount!!
                            requireBinding().originalPrice.text =
                                divider + data.amount.formattedPrice()
                            requireBinding().originalPrice.paintFlags =
                                requireBinding().originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            requireBinding().price.text =
                                divider + appliedDiscounts.formattedPrice()
                        } else {
                            requireBinding().price.text = divider + data.amount.formattedPrice()
                        }

                                val meta = data.getMeta(requireViewModel().moshi)
                                // The status comes from the meta overdue and late-fee flags plus
                                // the raw status. The same resolved value drives the label, the
                                // colours, hasStarted, the pay rules and the summary navigation.
                                val resolve = TransactionStatusMapper.resolve(
                                    meta.isOverdue,
                                    meta.isLateFee,
                                    data.status
                                )
                                hasStarted = resolve == TransactionTypes.OVERDUE

                                requireBinding().status.text = getString(resolve.resValue)
                                requireBinding().status.setTextColor(requireActivity().getColor(resolve.textColorColor))
                                requireBinding().status.setBackgroundColor(
                                    requireActivity().getColor(
                                        resolve.backgroundColor
                                    )
                                )

                                //Details data
                                requireBinding().name.text =
                                    if (data.getAccount()?.getParent()?.name != null) {
                                        "${data.getAccount()?.getParent()?.name}/${data.getAccount()?.name}"
                                    } else {
                                        // Without a parent account, only the account's own name is
                                        // shown, which may be null. With a parent, the text reads
                                        // "Parent/Child".
                                        data.getAccount()?.name
                                    }

                                // The digits pulled from the account id are compared with the RENT
                                // account value. This flag only ever sets loadedFlow to true, and
                                // only for recurring transactions. It never clears it.
                                hasLoaded = data.getAccount()?.id.getNumbersFromInput() == TransactionAccountTypes.RENT.value

                                if (hasLoaded && data.isRecurring) {
                                    requireViewModel().homeObservable.loadedFlow.update { true }
                                }

                                requireBinding().paid.text =
                                    data.paid.formattedPrice() + " ${
                                        getString(R.string.paid).lowercase()
                                    }"
                                requireBinding().left.text =
                                    data.balance.formattedPrice() + " ${
                                        getString(R.string.left).lowercase()
                                    }"
                                requireBinding().payee.text = data.getUser()?.name
                                // This is let, not ?.let, so the block also runs when there is no
                                // lease. A missing lease or a blank name both show the n/a string.
                                data.getLeases()?.firstOrNull().let {
                                    requireBinding().lease.text =
                                        if (it != null && (it.name.isNotNullAndEmptyAndBlank())) it.name else getString(
                                            R.string.na
                                        )
                                }
                                requireBinding().propertyAddress.text =
                                    data.getProperty()?.fullAddress ?: getString(R.string.na)
                                requireBinding().recurring.visibility =
                                    if (data.isRecurring) View.VISIBLE else View.GONE
                                //Summary item
                                requireBinding().summary.label.text = getString(R.string.summary)

                                // There are three outcomes. If canPay is true and
                                // canPayWithOverdue is allowed, the total and pay button are
                                // shown. If canPay is true but that rule is not allowed, the
                                // no-payment-order layout is shown. If canPay is false, the total
                                // is hidden. The cast throws if the view model's dataStore is not
                                // an AppDataStore.
                                if (TransactionPaymentRules.canPay(
                                        contacts = (requireViewModel().dataStore as AppDataStore).contacts,
                                        transaction = data,
                                        paymentStatus = resolve
                                    )
                                ) {
                                    // This is false when the transaction rules or the
                                    // canPayWithOverdue entry are missing.
                                    val allowed = data.getTransactionRules()?.canPayWithOverdue?.allowed == true
                                    if (allowed) {
                                        //Bottom view
                                        requireBinding().attachments.bottomView.visibility = View.GONE
                                        requireBinding().totalHolder.visibility = View.VISIBLE
                                        // The total shows the remaining balance, not the original
                                        // amount.
                                        requireBinding().total.text =
                                        getString(R.string.total) + ": ${
                                            data.balance.formattedPrice()
                                        }"

                                        requireBinding().buttonPayNow.isEnabled = true
                                        requireBinding().buttonPayNow.setOnClickListener {
                                            // The click handler passes the transaction captured
                                            // from this render.
                                            navigate(data)
                                        }
                                    } else {
                                        requireBinding().noPaymentOrderLayout.root.isVisible = true
                                    }
                                } else {
                                    requireBinding().totalHolder.visibility = View.GONE
                                }

                                requireBinding().summary.root.setOnClickListener {
                                    dispatchNavigateSummary(data, resolve)
                                }

                                // Yes appears only when the transaction is recurring, has a
                                // recurring object, and the first autopay entry is enabled. A
                                // recurring transaction whose autopay is off or missing shows No,
                                // and a non-recurring one shows n/a.
                                requireBinding().autopay.text =
                                    if (data.isRecurring && data.getRecurring() != null) {
                                        if (data.getRecurring()?.getAutopay()?.firstOrNull()?.isEnabled == true) {
                                            getString(R.string.yes)
                                        } else {
                                            getString(R.string.no)
                                        }
                                    } else {
                                        getString(R.string.na)
                                    }
                                // The maintenance link appears only for maintenance-request
                                // transactions that have an itemId.
                                if (data.itemCategory == TransactionItemCategories.TRANSACTION_MAINTENANCE_REQUEST.value) {
                                    data.itemId?.let { itemId ->
                                        requireBinding().mrView.visibility = View.VISIBLE
                                        requireBinding().mrHolder.visibility = View.VISIBLE

                                        with(requireBinding()) {
                                            mrId.setLinksClickable(true)
                                            // LinkMovementMethod is what lets the clickable span
                                            // receive taps. The transparent highlight removes the
                                            // colour flash on press.
                                            mrId.movementMethod =
                                                LinkMovementMethod.getInstance()
                                            mrId.highlightColor = Color.TRANSPARENT
                                            // The "#id" text is a single clickable span that opens
                                            // that maintenance request.
                                            mrId.text = SpannableString("#${itemId}")
                                                .addClickableSpan(
                                                    *arrayOf(
                                                        "#$itemId" to {
                                                            navigateMaintenanceRequests(
                                                                itemId
                                                            )
                                                        }
                                                    ),
                                                    color = fragment.requireContext().getColor(
                                                        R.color.base_brook
                                                    )
                                                )
                                        }
                                    }

                                }
                        }
                        is Res.ERROR -> {
                            stopProgress()
                            // Type 2 sends the later call to the error-dialog branch, so the value
                            // handleErrors passes back must be an ErrorResponse.
                            handleErrors(
                                res.error,
                                TransactionDetailsCallback(fragment, 2)
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
}
