/*
 * Handles the bank-account collection result for checkout. The callback switches on kind, and only
 * kind 16 does any work. For that kind, owner and launcher are cast to the checkout activity and
 * the payment launcher. A completed result with a setup intent leads to a confirm call. A
 * Cancelled result does nothing, not even a dialog.
 */
package com.stripe.android.networking

import app.dialog.actions.DialogType
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.SetupIntent
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.tenantcloud.tenant.R

/**
 * The result of collecting a bank account (CollectBankAccountLauncher). Kind 16 is the checkout's:
 * a collected setup intent is kept as the activity's pendingKey and confirmed as a US bank account
 * through [launcher]; any other intent, or a failed collection, shows the generic error.
 */
class d_2(
    private val kind: Int,
    private val owner: Any,
    private val launcher: Any,
) : (CollectBankAccountResult) -> Unit {

    override fun invoke(result: CollectBankAccountResult) {
        // Only kind 16 has a branch, so a call made with any other kind does nothing.
        when (kind) {
            16 -> {
                // These casts throw ClassCastException unless kind 16 was built with a
                // CheckoutActivity as owner and a PaymentLauncher as launcher.
                val activity = owner as CheckoutActivity
                val paymentLauncher = launcher as PaymentLauncher
                when (result) {
                    is CollectBankAccountResult.Completed -> {
                        // The collected response's intent is checked by type, and only a
                        // SetupIntent goes on to confirmation.
                        val intent = result.response.intent
                        if (intent is SetupIntent) {
                            // The intent id is stored on the activity before the confirm call is
                            // made.
                            activity.pendingKey = intent.id
                            // requireNotNull throws IllegalArgumentException when clientSecret is
                            // null, and by then pendingKey has already been written.
                            paymentLauncher.confirm(
                                ConfirmSetupIntentParams.create(
                                    clientSecret = requireNotNull(intent.clientSecret),
                                    paymentMethodType = PaymentMethod.Type.USBankAccount
                                )
                            )
                        } else {
                            // An intent that is not a SetupIntent shows the same generic error
                            // dialog as a Failed result.
                            activity.showDialog(
                                ErrorResponse(R.string.something_went_wrong, ErrorStatus.BAD_RESPONSE),
                                dialogType = DialogType.ERROR
                            )
                        }
                    }
                    is CollectBankAccountResult.Cancelled -> Unit
                    is CollectBankAccountResult.Failed -> activity.showDialog(
                        ErrorResponse(R.string.something_went_wrong, ErrorStatus.BAD_RESPONSE),
                        dialogType = DialogType.ERROR
                    )
                }
            }
        }
    }
}
