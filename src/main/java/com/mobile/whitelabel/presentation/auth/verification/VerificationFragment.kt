/*
 * Shows one verification-code screen, configured by the screenId navigation argument. Each of six
 * known ids sets submitHandler to a VerificationCodeHandler with a distinct index and fills the
 * header, message and optional bottom button through showContent. After that, the code field's
 * completion and six view-model result streams are wired to VerificationCallback and
 * VerificationAction instances, whatever the screen id. When an email argument is present, the
 * message embeds it and restyles that part.
 */
package com.mobile.whitelabel.presentation.auth.verification

import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.mobile.whitelabel.base.BaseAuthFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.showKeyboard
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.databinding.FragmentAuthVerificationBinding
import com.tenantcloud.tenant.R
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import pinview.onComplete
import app.verification.ui.VerificationAction
import app.verification.ui.VerificationCallback
import app.verification.ui.VerificationCodeHandler
import app.verification.ui.VerificationFragmentArgs
import app.verification.ui.ViewState

class VerificationFragment : BaseAuthFragment<FragmentAuthVerificationBinding, ViewState>(ViewState::class) {

    var isDetailsMessages: Boolean = false
    val verificationArgs: VerificationFragmentArgs by navArgs()
    /**
     * Starts as a no-op and stays one when screenId matches none of the branches below, since the
     * when has no else branch.
     */
    var submitHandler: (String, String) -> Unit = { _, _ -> }

    override fun onParseIntent(intent: Intent) {
        // A missing argument counts as false.
        isDetailsMessages = authArguments.getBoolean("isDetailsMessages", false)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)

        // The keyboard opens on the code input as soon as the view is ready, with no tap needed.
        requireContext().showKeyboard(requireBinding().verificationCode.code)

        // Screen ids are string resource ids, and each doubles as the header text except in the
        // please_verify_your_email branch, which shows almost_done.
        when (verificationArgs.screenId) {
            R.string.two_factor_auth -> {
                submitHandler = VerificationCodeHandler(this, 2)
                showContent(
                    header = R.string.two_factor_auth,
                    messageBody = R.string.two_factor_message,
                    showBottomButton = true,
                    bottomButtonText = R.string.unable_to_check_code,
                    onBottomClick = VerificationAction(this, 7),
                )
            }

            R.string.auth_new_device -> {
                submitHandler = VerificationCodeHandler(this, 0)
                showContent(
                    header = R.string.auth_new_device,
                    messageBody = R.string.email_confirmation_message,
                    showBottomButton = false,
                )
            }

            R.string.backup_code -> {
                submitHandler = VerificationCodeHandler(this, 1)
                showContent(
                    header = R.string.backup_code,
                    messageBody = R.string.backup_code_message,
                    showBottomButton = false,
                )
            }

            R.string.almost_done -> {
                submitHandler = VerificationCodeHandler(this, 3)
                showContent(
                    header = R.string.almost_done,
                    messageBody = R.string.email_confirmation_message,
                    showBottomButton = true,
                    bottomButtonText = R.string.resend_code,
                    onBottomClick = VerificationAction(this, 8),
                )
            }

            R.string.please_check_your_email -> {
                submitHandler = VerificationCodeHandler(this, 5)
                showContent(
                    header = R.string.please_check_your_email,
                    messageBody = R.string.email_confirmation_message,
                    showBottomButton = true,
                    bottomButtonText = R.string.resend_code,
                    onBottomClick = VerificationAction(this, 0),
                )
            }

            R.string.please_verify_your_email -> {
                // This is the only branch that asks for a new code on entry and the only one that
                // sets needDisableButton, which reveals the close button.
                requireViewModel().requestNewCode(false)
                submitHandler = VerificationCodeHandler(this, 4)
                showContent(
                    header = R.string.almost_done,
                    messageBody = R.string.email_confirmation_message,
                    showBottomButton = true,
                    bottomButtonText = R.string.resend_code,
                    needDisableButton = true,
                    onBottomClick = VerificationAction(this, 10),
                )
            }
        }

        // Registered after the when block, so the completion callbacks are in place for every
        // screen id, including unmatched ones.
        requireBinding().verificationCode.code.onComplete(
            VerificationCallback(this, 0),
            VerificationAction(this, 6),
        )

        // Each result stream gets its own VerificationCallback, with indices 7 to 12, and all are
        // bound to the view lifecycle.
        requireViewModel().loginResult.observe(viewLifecycleOwner, Observer { VerificationCallback(this, 7)(it) })
        requireViewModel().newCodeResult.observe(viewLifecycleOwner, Observer { VerificationCallback(this, 8)(it) })
        requireViewModel().resendCodeResult.observe(viewLifecycleOwner, Observer { VerificationCallback(this, 9)(it) })
        requireViewModel().verifyCodeResult.observe(viewLifecycleOwner, Observer { VerificationCallback(this, 10)(it) })
        requireViewModel().resetEmailResult.observe(viewLifecycleOwner, Observer { VerificationCallback(this, 11)(it) })
        requireViewModel().resetPasswordResult.observe(viewLifecycleOwner, Observer { VerificationCallback(this, 12)(it) })
    }

    /**
     * bottomButtonText's default of -1 is read only when showBottomButton is true, and every call
     * here that passes true also passes a real text.
     */
    fun showContent(
        @StringRes header: Int,
        @StringRes messageBody: Int,
        showBottomButton: Boolean,
        @StringRes bottomButtonText: Int = -1,
        needDisableButton: Boolean = false,
        onBottomClick: () -> Unit = {},
    ) = requireBinding().run {
        // Set on every call, so a screen without the button hides it explicitly rather than
        // relying on the layout.
        bottomButton.isVisible = showBottomButton

        if (showBottomButton) {
            click(bottomButton, 300L) { onBottomClick() }
            bottomButton.text = getString(bottomButtonText)
        }
        // The qualifier selects the binding's header view, because the header parameter shadows it
        // inside run.
        this.header.text = getString(header)

        message.run {
            if (verificationArgs.email.isNotEmpty()) {
                val message = getString(messageBody, verificationArgs.email)
                val emailPart = verificationArgs.email
                text = message.toCustomFont(requireContext(), *arrayOf(emailPart))
            } else {
                text = getString(messageBody)
            }
        }

        // The close button is only ever shown here, never hidden, so on other screens its
        // visibility comes from the layout.
        if (needDisableButton) {
            close.isVisible = true
            click(close, 300L, VerificationAction(this@VerificationFragment, 11))
        }
    }
}
