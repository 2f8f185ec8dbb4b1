/*
 * Drives the recurring screen from view-model results through one callback class switched by an
 * integer mode. Depending on the mode, it renders a loaded recurring, shows an error dialog,
 * finishes the activity, or handles the response to posting the next invoice. Rendering a success
 * fills the binding, wires RecurringClickListener to the autopay row and the next-invoice button,
 * and registers an observer that passes next-invoice responses to a new callback in mode 3. Both
 * response paths send errors to a mode 1 callback and share the view model's isNextInvoicePosted
 * flag.
 */
package recurring

import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod

import androidx.core.view.isVisible

import com.mobile.whitelabel.base.extension.addClickableSpan
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.enums.transations.FilterLeaseEnum
import com.mobile.whitelabel.enums.transations.RecurringPeriods
import com.mobile.whitelabel.enums.transations.TransactionItemCategories
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.presentation.main.home.auth.recurring.RecurringFragment
import com.tenantcloud.tenant.R


import lease.LeaseLinkAction

import app.datetime.DatePattern

import navigation.NavigationHelper

/**
 * Callbacks of [RecurringFragment], selected by [mode]:
 * 0 shows the loaded recurring, 1 shows an error dialog,
 * 2 closes the screen on back press, any other value handles the next invoice response.
 */
class RecurringFragmentCallback(
    val fragment: RecurringFragment,
    val mode: Int,
) : (Any?) -> Unit {

    /**
     * Both getters call the fragment's require methods again on every access instead of caching
     * the result.
     */
    private val binding get() = fragment.requireBinding()

    private val viewModel get() = fragment.requireViewModel()

    /**
     * Each mode casts the value to the type it expects, and mode 2 ignores the value. The cast to
     * Res is unchecked in its type argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> onGetRecurring(value as Res<LeaseRecurring>)
            1 -> fragment.showDialog(value as ErrorResponse)
            2 -> fragment.requireActivity().finish()
            else -> onNextInvoice(value as Res<LeaseRecurring>)
        }
    }

    private fun onGetRecurring(res: Res<LeaseRecurring>) {
        // Work runs only when contentIfNotHandled is true; otherwise the result is skipped
        // entirely, including stopping progress.
        if (res.contentIfNotHandled) {
            fragment.stopProgress()
            if (res is Res.SUCCESS) {
                // When the activity's intent carries isFromCheckout set to true, the loaded
                // recurring goes straight to autopay setup and no screen field is filled.
                if (fragment.requireActivity().intent.getBooleanExtra("isFromCheckout", false)) {
                    NavigationHelper.navController(fragment)
                        .navigate(ActionToAutopaySetup(res.data))
                } else {
                    val recurring = res.data
                    // The same status lookup sets the label text and colours here and decides the
                    // next-invoice button's visibility further down.
                    val status = FilterLeaseEnum.findByName(recurring.meta?.status)
                    binding.status.text = fragment.getString(status.resValue)
                    binding.status.setTextColor(fragment.requireActivity().getColor(status.textColor))
                    binding.status.setBackgroundColor(fragment.requireActivity().getColor(status.boxColor))
                    // The amount depends on the isCurrentUser result for the recurring's user, and
                    // the header joins it to the period name with " / ".
                    val amount = recurring.amount(viewModel.isCurrentUser(recurring.userId)).formattedPrice()
                    val period = fragment.getString(
                        RecurringPeriods.find(recurring.period).resValue,
                    )
                    binding.header.text = "$amount / $period"
                    // The category falls back from the sub-account name to the account name, then
                    // to the details, then to a dash.
                    binding.category.text = recurring.accountSub?.name ?: recurring.account?.name
                        ?: recurring.details ?: "-"
                    // The start date and the next post date are parsed with different source
                    // patterns but shown in the same full pattern; a null result shows a dash.
                    binding.firstInvoiceValue.text = viewModel.dateUtil.reformatDate(
                        recurring.startDate,
                        DatePattern.SIMPLE_DATE_FORMAT,
                        DatePattern.FULL_DATE_PATTERN,
                    ) ?: "-"
                    binding.nextInvoiceValue.text = viewModel.dateUtil.reformatDate(
                        recurring.nextPostDate,
                        DatePattern.DASH_DATE_FORMAT,
                        DatePattern.FULL_DATE_PATTERN,
                    ) ?: "-"
                    // Address and payee prefer the loaded recurring, then the recurring passed in
                    // the navigation args, then the n/a string.
                    binding.addressValue.text = recurring.address
                        ?: (fragment.navArgs.leaseRecurring.address ?: fragment.getString(R.string.na))
                    binding.payeeValue.text = recurring.payee
                        ?: (fragment.navArgs.leaseRecurring.payee ?: fragment.getString(R.string.na))

                    val leaseName = recurring.leaseName ?: fragment.navArgs.leaseRecurring.leaseName
                    val leaseNumber = leaseName?.let { "#$it" } ?: fragment.getString(R.string.na)
                    // For a property unit lease the item id is the link target; otherwise the
                    // lease id from the args is preferred over the loaded one.
                    val id = if (recurring.itemCategory == TransactionItemCategories.PROPERTY_UNIT_LEASE.value) {
                        recurring.itemId
                    } else {
                        fragment.navArgs.leaseRecurring.leaseId ?: recurring.leaseId
                    }
                    // With an id, the lease number becomes a clickable span that opens the lease
                    // through LeaseLinkAction, and the transparent highlight removes the press
                    // colour. Without an id, it is plain text; for example, leaseName 42 shows
                    // "#42".
                    if (id != null) {
                        binding.leaseValue.apply {
                            setLinksClickable(true)
                            movementMethod = LinkMovementMethod.getInstance()
                            highlightColor = Color.TRANSPARENT
                            text = SpannableString(leaseNumber).addClickableSpan(
                                *arrayOf(leaseNumber to LeaseLinkAction(1, fragment, id)),
                                color = fragment.requireContext().getColor(R.color.base_brook),
                            )
                        }
                    } else binding.leaseValue.text = leaseNumber

                    // Autopay is offered only when isCurrentUser returns non-null and the meta
                    // allows setup. An autopay isEnabled value of null falls into the else branch,
                    // the same as false, and shows set up.
                    val canViewAutopay = viewModel.isCurrentUser(recurring.userId) != null
                    val autopayEnabled = recurring.meta?.autopay?.canSetupAutopay == true
                    val autopayActive = recurring.autopay?.isEnabled
                    if (canViewAutopay && autopayEnabled) {
                        when (autopayActive) {
                            true -> {
                                binding.autopayValue.setTextColor(
                                    fragment.requireActivity().getColor(R.color.color_primary),
                                )
                                binding.autopayValue.text = fragment.getString(R.string.manage)
                                binding.icAutopay.setImageResource(R.drawable.ic_circle_check)
                            }

                            else -> {
                                binding.autopayValue.setTextColor(
                                    fragment.requireActivity().getColor(R.color.color_primary),
                                )
                                binding.autopayValue.text = fragment.getString(R.string.set_up)
                                binding.icAutopay.setImageResource(R.drawable.ic_remove_circle)
                            }
                        }

                        // In mode 0 the listener reads back the manage or set up label chosen
                        // above to pick its destination.
                        binding.rowAutopay.setOnClickListener(
                            RecurringClickListener(
                                fragment,
                                recurring,
                                0,
                            ),
                        )

                        binding.icAutopay.isVisible = true
                    } else {
                        // Without autopay, the row gets no click listener in this call and shows
                        // n/a with both icons hidden.
                        binding.icAutopay.isVisible = false
                        binding.icAutopayArrow.isVisible = false
                        binding.autopayValue.text = fragment.getString(R.string.na)
                    }

                    // The button holder shows only for ACTIVE status with the post-next-invoice
                    // rule allowed, but its mode 1 listener is set in every case.
                    binding.nextInvoiceButtonHolder.isVisible =
                        FilterLeaseEnum.findByName(recurring.meta?.status) == FilterLeaseEnum.ACTIVE &&
                            recurring.meta?.rules?.canPostNextInvoice?.allowed == true
                    binding.nextInvoiceButton.setOnClickListener(
                        RecurringClickListener(
                            fragment,
                            recurring,
                            1,
                        ),
                    )

                    // Each run of this branch adds an observer bound to the view lifecycle, and it
                    // passes every next-invoice response to a mode 3 callback.
                    viewModel.nextInvoiceResponse.observe(fragment.viewLifecycleOwner) {
                        RecurringFragmentCallback(fragment, 3)(it)
                    }
                    binding.main.isVisible = true
                    // After a next invoice was posted, the reloaded recurring is published to the
                    // repository's updatedRecurring and the flag is cleared, so this happens once
                    // for each post.
                    if (viewModel.isNextInvoicePosted) {
                        viewModel.recurringRepository.updatedRecurring.value = res.data
                        viewModel.isNextInvoicePosted = false
                    }
                }
            } else if (res is Res.ERROR) {
                // handleErrors receives the error and a lambda that shows it through a mode 1
                // callback.
                fragment.handleErrors(res.error) {
                    RecurringFragmentCallback(fragment, 1)(it)
                }
            }
        }
    }

    private fun onNextInvoice(res: Res<LeaseRecurring>) {
        if (res.contentIfNotHandled) {
            fragment.stopProgress()
            if (res is Res.SUCCESS) {
                // Setting the flag makes the next successful recurring load publish the updated
                // recurring, and the button holder is hidden at once.
                viewModel.isNextInvoicePosted = true
                binding.nextInvoiceButtonHolder.isVisible = false
                // Navigation to the submitted screen uses the id of the first transaction and is
                // skipped when transactions is null.
                res.data.transactions?.get(0)?.let {
                    NavigationHelper.navController(fragment)
                        .navigate(ActionToRecurringFragmentSubmited(it.id))
                }
            } else if (res is Res.ERROR) {
                fragment.handleErrors(res.error) {
                    RecurringFragmentCallback(fragment, 1)(it)
                }
            }
        }
    }
}
