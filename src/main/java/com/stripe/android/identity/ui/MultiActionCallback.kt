/*
 * Routes one callback argument by actionId. Id 1 hands the MainActivity target and flag to
 * LoginStateCallback. Any other id treats the target as a TransactionDetailsFragment and the value
 * as a Res. When contentIfNotHandled is true, it stops progress, fills in the
 * payments-and-activity and attachments rows, and shows the content.
 */
package com.stripe.android.identity.ui

import android.graphics.drawable.Drawable
import android.view.View
import app.checkout.CheckoutClickListener2
import com.mobile.whitelabel.databinding.FragmentTransactionDetailsBinding
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.MainActivity
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.TransactionDetailsFragment
import main.LoginStateCallback
import transactiondetails.TransactionDetailsClickListener
import transactiondetails.TransactionDetailsViewModel
import app.dispatch2.CommonUtils

/**
 * Dispatches on actionId. Each id expects its own types for target and value, and a mismatch
 * throws ClassCastException at the cast. The kinds no caller builds are in MultiActionCallbackPending.
 */
class MultiActionCallback(val target: Any, val flag: Boolean, val actionId: Int) : (Any?) -> Any? {
    /**
     * The call always returns Unit, whichever branch runs.
     */
    override operator fun invoke(value: Any?): Any? {
        when (actionId) {
            // The main screen's login-state switch, written out in main.LoginStateCallback.
            1 -> LoginStateCallback(target as MainActivity, flag).invoke(value)
            else -> {
                val fragment = target as TransactionDetailsFragment
                val result = value as Res<*>
                if (result.contentIfNotHandled) {
                    fragment.stopProgress()
                    val transactionDetailsBinding = fragment.requireBinding() as FragmentTransactionDetailsBinding
                    val noDrawable: Drawable? = null
                    // Size stays 0 unless the result is SUCCESS with a non-empty list. For
                    // example, an empty list or a non-SUCCESS result labels the row "(0)".
                    var size = 0
                    if (result is Res.SUCCESS<*>) {
                        // Data other than an ArrayList throws ClassCastException here. A
                        // non-SUCCESS result leaves this row's drawables as they were.
                        if ((result.data as ArrayList<*>).size != 0) {
                            transactionDetailsBinding.paymentsAndActivity.label.setCompoundDrawablesWithIntrinsicBounds(
                                noDrawable,
                                noDrawable,
                                CommonUtils.getDrawableForId(
                                    fragment.requireActivity(),
                                    com.tenantcloud.tenant.R.drawable.ic_arrow_right
                                ),
                                noDrawable
                            )
                            size = (result.data as ArrayList<*>).size
                            // The row only becomes clickable when there is at least one item. The
                            // listener gets the same fragment, flag and result.
                            transactionDetailsBinding.paymentsAndActivity.root
                                .setOnClickListener(CheckoutClickListener2(fragment, flag, result,  3))
                        } else {
                            // With an empty list the trailing arrow is cleared, so the row gives
                            // no hint that it can be opened.
                            transactionDetailsBinding.paymentsAndActivity.label.setCompoundDrawablesWithIntrinsicBounds(
                                noDrawable,
                                noDrawable,
                                noDrawable,
                                noDrawable
                            )
                        }
                    }
                    // The attachments count comes from the view model's files, not from the
                    // result. It is evaluated for any result kind.
                    val attachmentsCount = (fragment.requireViewModel() as TransactionDetailsViewModel).files.size
                    if (attachmentsCount == 0) {
                        transactionDetailsBinding.attachments.label.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                        )
                    } else {
                        transactionDetailsBinding.attachments.label.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            CommonUtils.getDrawableForId(
                                fragment.requireActivity(),
                                com.tenantcloud.tenant.R.drawable.ic_arrow_right
                            ),
                            null
                        )
                        // The click listener is attached only in this non-zero branch.
                        transactionDetailsBinding.attachments.root
                            .setOnClickListener(TransactionDetailsClickListener(fragment, 1))
                    }
                    // With two files, the label is the attachments string followed by " (2)".
                    transactionDetailsBinding.attachments.label.text =
                        "${fragment.getString(com.tenantcloud.tenant.R.string.attachments)} ($attachmentsCount)"
                    transactionDetailsBinding.paymentsAndActivity.label.text =
                        "${fragment.getString(com.tenantcloud.tenant.R.string.payments_and_activity)} ($size)"
                    // The content only becomes visible after both labels and drawables have been
                    // set.
                    transactionDetailsBinding.content.visibility = View.VISIBLE
                }
            }
        }
        return Unit
    }
}
