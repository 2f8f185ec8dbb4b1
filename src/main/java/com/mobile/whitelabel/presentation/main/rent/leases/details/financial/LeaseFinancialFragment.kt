/*
 * Shows a lease's financial screen. The view model loads the lease by id, and each lease it emits
 * goes to LeaseFinancialCallback kind 3. showFinancialDetails fills the detail card with rows for
 * payment options, grace period, one-time late fees and daily late fees, and lists the accepted
 * payment methods as icons. attachRecurrings fills the recurring-charges list. A separate observer
 * on the autopay status reports a failure in a dialog and marks the payment options row as not
 * enabled. Back opens MainActivity when the screen was opened from checkout, and otherwise
 * finishes the activity.
 */
package com.mobile.whitelabel.presentation.main.rent.leases.details.financial

import android.app.AlertDialog
import android.content.Intent
import com.mobile.whitelabel.presentation.main.MainActivity
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.rent.leasefinancial.LeaseFinancialViewModel
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.toTwoDigitsFormat
import com.mobile.whitelabel.databinding.FragmentLeaseFinancialBinding
import com.mobile.whitelabel.models.ResWithArgs
import com.mobile.whitelabel.models.jsonapi.transaction.ClientContact
import com.mobile.whitelabel.models.RowValue
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.tenantcloud.tenant.R
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import ui.rows.RowData
import ui.rows.RowIcon
import app.listeners.ClickListenerUnbuilt
import com.mobile.whitelabel.enums.TransactionFragmentsTypes
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionActivity
import leaseitems.LeaseItemFactory
import app.lease.recurring.RecurringLeaseAdapter
import app.rent.leasefinancial.LeaseFinancialAction
import app.rent.leasefinancial.LeaseFinancialCallback
import com.mobile.whitelabel.models.leases.LeaseRecurring

class LeaseFinancialFragment : BaseFragment<FragmentLeaseFinancialBinding, LeaseFinancialViewModel>(
    LeaseFinancialViewModel::class
) {

    /**
     * Built lazily because it needs a context; only a title is set, and the grace period row's
     * info icon shows it.
     */
    val gracePeriodInfoDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.grace_period)
            .create()
    }

    /** The lease's recurring charges (LeaseFinancialAction 0), built on first use. */
    val lazyState = lazy { LeaseFinancialAction(this, 0).invoke() as RecurringLeaseAdapter }

    /** Shows the lease's recurring charges in the list under the details; none hides the list. */
    fun attachRecurrings(recurrings: List<LeaseRecurring>) {
        // The same lazily created adapter is reused on every call, so a later call only replaces
        // its items.
        requireBinding().recyclerView.adapter = lazyState.value
        lazyState.value.items = recurrings
        requireBinding().listHolder.visibility = if (recurrings.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onViewReady(savedInstanceState: Bundle?) {

        // Read once per view creation from the hosting activity's intent; it defaults to false
        // when the extra is absent.
        val isFromCheckout = requireActivity().intent.getBooleanExtra("isFromCheckout", false)

        requireBinding().toolbar.title.text = getString(R.string.financial)
        requireBinding().toolbar.buttonBack.setOnClickListener {
            if (isFromCheckout) {
                // From checkout, back starts MainActivity and leaves this activity running; in
                // every other case it finishes the activity.
                startActivity(Intent(requireContext(), MainActivity::class.java))
            } else {
                requireActivity().finish()
            }
        }

        startProgress()

        // The view model's id takes priority, so the intent extra is used only while the view
        // model has none; if both are null, loadLease receives null.
        val leaseId = requireViewModel().leaseId ?: requireActivity().intent.getStringExtra("leaseId")
        requireViewModel().loadLease(leaseId)
        // LeaseFinancialCallback kind 3: the details, and for an active lease its recurring charges.
        requireViewModel().leaseLiveData.observe(viewLifecycleOwner) { LeaseFinancialCallback(this, 3)(it) }

        // A status of true means autopay could not be turned on. The user sees a dialog right
        // away, and a warning icon that reopens the same dialog is attached to the payment options
        // row.
        requireViewModel().leaseRecurringObservable.status.observe(
            this,
            Observer<Any?> {
                // Only true acts; null and false leave the screen unchanged.
                it?.let {
                    if (it == true) {
                        requireContext().showSimpleDialog(
                            R.string.unable_to_turn_on_autopay,
                            R.string.otherwise_check_end_promt
                        )

                        val icon = RowIcon(R.drawable.ic_warning_small, 4) {
                            requireContext().showSimpleDialog(
                                R.string.unable_to_turn_on_autopay,
                                R.string.otherwise_check_end_promt
                            )
                        }

                        val firstRow = requireBinding().details.rows.firstOrNull()
                        // showFinancialDetails puts the payment options row first only when the
                        // landlord does not accept online payments. Otherwise the first row is the
                        // grace period row, and this update is skipped.
                        if (firstRow != null && firstRow.keyRes == R.string.payment_options) {
                            // copy keeps the row's other fields and swaps in only the value and
                            // the tappable warning icon.
                            val newRow = firstRow.copy(
                                keyRes = R.string.payment_options,
                                value = RowValue.StringRes(R.string.not_enabled),
                                iconKey = icon
                            )
                            // Index 0 is correct because the check above matched the first row.
                            requireBinding().details.update(0, newRow)
                        }
                    }
                }
            }
        )
    }

    /**
     * listOfNotNull builds at most four rows. The payment options branch either returns a warning
     * row or fills the icons container and returns null. The other three rows are always present.
     */
    fun showFinancialDetails(lease: Lease) {
        requireBinding().cardHolder.visibility = View.VISIBLE
        requireBinding().details.setRows(
            listOfNotNull(
                if (!requireViewModel().findLandlordContact(lease).isAccepted()) {
                    RowData(
                        R.string.payment_options,
                        value = RowValue.StringRes(R.string.landlord_doesn_t_accept_online_payments),
                        iconKey = RowIcon(R.drawable.ic_warning_small, 4, null)
                    )
                } else {
                    requireBinding().iconsContainerHolder.visibility = View.VISIBLE

                    val iconList = arrayListOf<RowIcon>()
                    // The comparison is == false, so a null contact or a null flag adds no icon. A
                    // card that is not blocked adds the GPay and card icons, and a bank account
                    // that is not blocked adds the bank icon. With neither blocked there are three
                    // icons.
                    if (requireViewModel().findLandlordContact(lease)?.isCardBlocked() == false) {
                        iconList.add(RowIcon(R.drawable.ic_gpay, 6, null))
                        iconList.add(RowIcon(R.drawable.ic_card, 6, null))
                    }
                    if (requireViewModel().findLandlordContact(lease)?.isBankAccountBlocked() == false) {
                        iconList.add(RowIcon(R.drawable.ic_bank_account, 6, null))
                    }

                    iconList.forEach { icon ->
                        requireBinding().iconsContainer.addView(
                            ImageView(requireActivity()).apply {
                                setImageResource(icon.resId)
                                // Each icon is a 38dp square converted to pixels. For example, at
                                // a display density of 2.0 it is 76 by 76 px, with a start margin
                                // from the dimension resource.
                                layoutParams = LinearLayout.LayoutParams(
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        38f,
                                        resources.displayMetrics
                                    ).toInt(),
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        38f,
                                        resources.displayMetrics
                                    ).toInt()
                                ).apply {
                                    marginStart =
                                        resources.getDimensionPixelSize(R.dimen.fragment_lease_financial_view_margin)
                                }
                                // Padding and a click listener are applied only when the RowIcon
                                // carries them.
                                icon.padding?.let { padding ->
                                    setPadding(
                                        padding,
                                        padding,
                                        padding,
                                        padding
                                    )
                                }
                                icon.onClick?.let { onClick ->
                                    setOnClickListener { onClick() }
                                }
                            }
                        )
                    }
                    // Returning null drops the payment options row, so accepted payments are shown
                    // only as icons.
                    null
                },
                kotlin.run {
                    // Null grace period shows "-" and 0 shows "None". Any other value also needs
                    // the post hour; if that is null the row falls back to "-".
                    val gracePeriodValue = lease.lateFeeGracePeriod?.let { gracePeriod ->
                        if (gracePeriod == 0) {
                            ResWithArgs(resId = R.string.none) // None
                        } else {
                            // LocalTime.of needs an hour from 0 to 23 and throws otherwise. For
                            // example, a post hour of 14 formats as "2:00 PM", and a missing
                            // landlord timezone is shown as "-".
                            lease.lateFeePostHour?.let { invoiceDay ->
                                ResWithArgs(
                                    // 5 days - 10:00 AM America/New_York timezone
                                    resId = R.string.grace_period_full,
                                    args = listOf(
                                        gracePeriod.toString(),
                                        LocalTime.of(invoiceDay, 0).format(
                                            DateTimeFormatter.ofPattern("h:mm a")
                                        ),
                                        lease.landlord()?.timezone() ?: "-"
                                    )
                                )
                            }
                        }
                    }

                    // The row's info icon opens the shared grace period dialog, whatever value the
                    // row shows.
                    RowData(
                        R.string.grace_period,
                        value = gracePeriodValue?.let { RowValue.StringResWithArgs(it) } ?: RowValue.String("-"),
                        iconKey = RowIcon(R.drawable.ic_info_line, 2) {
                            gracePeriodInfoDialog.show()
                        }
                    )
                },
                kotlin.run {
                    val oneTimeLateFees = lease.lateFeeSettings

                    // A one-time fee counts as enabled only when the lease-wide flag and the
                    // one-time flag are both true, so null settings count as disabled. Only the
                    // fixed amount is formatted to two digits before feeLabel builds the text.
                    val oneTimeIsEnable =
                        lease.lateFeeEnabled == true && oneTimeLateFees?.isOnetimeEnabled == true

                    RowData(
                        R.string.one_time_late_fees,
                        value = RowValue.StringResWithArgs(
                            LeaseFinancialViewModel.feeLabel(
                                oneTimeIsEnable,
                                oneTimeLateFees?.onetimeType,
                                oneTimeLateFees?.onetimeAmountFixed?.toTwoDigitsFormat(),
                                oneTimeLateFees?.onetimeAmountRecurring,
                                oneTimeLateFees?.onetimeAmountOutstanding
                            )
                        )
                    )
                },
                kotlin.run {
                    val dailyLateFees = lease.lateFeeSettings

                    // The daily fee follows the same rule as the one-time fee, but uses the daily
                    // flag, type and amounts.
                    val dailyIsEnable =
                        lease.lateFeeEnabled == true && dailyLateFees?.isDailyEnabled == true

                    RowData(
                        R.string.daily_late_fees,
                        value = RowValue.StringResWithArgs(
                            LeaseFinancialViewModel.feeLabel(
                                dailyIsEnable,
                                dailyLateFees?.dailyType,
                                dailyLateFees?.dailyAmountFixed?.toTwoDigitsFormat(),
                                dailyLateFees?.dailyAmountRecurring,
                                dailyLateFees?.dailyAmountOutstanding
                            )
                        )
                    )
                }
            )
        )

        requireBinding().viewInvoices.setOnClickListener {
            // Launched from the activity, so the result for REQUEST_REFRESH_LEASE is delivered to
            // the activity rather than this fragment.
            // The lease's invoices open in the transactions screen (its start destination reads
            // "destination" and "customLease" from the extras).
            requireActivity().startActivityForResult(
                Intent(requireContext(), TransactionActivity::class.java)
                    .putExtra("destination", TransactionFragmentsTypes.INVOICES)
                    .putExtra("customLease", LeaseItemFactory.create(lease) {}.lease),
                REQUEST_REFRESH_LEASE
            )
        }

        // Adding a payment method opens the payment settings (ClickListenerUnbuilt action 23).
        requireBinding().addPaymentsButton.setOnClickListener(ClickListenerUnbuilt(this, 23))
    }
}

/** Request code for the lease's invoices screen; the activity refreshes the lease on its result. */
private const val REQUEST_REFRESH_LEASE = 1001

/** The landlord takes online payments: its payment gateway (Stripe Connect) is active. */
private fun ClientContact?.isAccepted(): Boolean = this?.payments?.gateway?.stripeConnect?.isActive == true

/** A dialog with [title], [message] and an OK button that closes it. */
private fun android.content.Context.showSimpleDialog(title: Int, message: Int) {
    // The OK button has no listener, so tapping it just dismisses the dialog. show() both creates
    // the dialog and displays it.
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
