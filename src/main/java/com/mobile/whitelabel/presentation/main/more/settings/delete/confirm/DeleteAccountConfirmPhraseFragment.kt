/*
 * Runs the final step of account deletion, where the user types a confirmation phrase and ticks an
 * agreement. The typed text and the check state go to the view model, whose validationResult turns
 * the delete button on or off. Pressing delete passes the navigation arguments to deleteAccount.
 * When a delete result comes back, the fragment asks the view model to log out and passes it the
 * action to run afterwards.
 */
package com.mobile.whitelabel.presentation.main.more.settings.delete.confirm

import android.os.Bundle
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.highlightText
import com.mobile.whitelabel.databinding.FragmentDeleteAccountConfirmPhraseBinding
import com.tenantcloud.tenant.R
import deleteaccount.phrase.ConfirmPhraseArgs
import deleteaccount.phrase.DeleteAccountConfirmPhraseViewModel
import deleteaccount.phrase.ConfirmPhraseAction
import deleteaccount.phrase.LowercaseInputFilter
import androidx.core.content.res.ResourcesCompat
import validation.bindTextValidator

class DeleteAccountConfirmPhraseFragment :
    BaseFragment<FragmentDeleteAccountConfirmPhraseBinding, DeleteAccountConfirmPhraseViewModel>(DeleteAccountConfirmPhraseViewModel::class) {

    val args: ConfirmPhraseArgs by navArgs()

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.delete_account)
        click(requireBinding().toolbar.cancel, 300L) { ConfirmPhraseAction(this, 3)() }
        // Shows the literal word "delete" in the info text in black with the bold font; the colour
        // and the font are both read from resources through the fragment's context.
        requireBinding().deleteAccountInfo.infoPanelText.text = getString(R.string.delete_account_info_text)
            .highlightText(
                "delete",
                requireContext().getColor(R.color.black),
                ResourcesCompat.getFont(requireContext(), R.font.poppins_bold)
            )
        click(requireBinding().buttonDeleteAccount, 300L) { requireViewModel().deleteAccount(args) }
        click(requireBinding().buttonBack, 300L) { ConfirmPhraseAction(this, 1)() }
        requireBinding().confirmPhraseInput.apply {
            // Input goes through LowercaseInputFilter before the watcher below sees it, so the
            // view model gets the filtered text and not the raw keystrokes.
            filters = arrayOf(LowercaseInputFilter())
            // Each change sends the whole current field content, not only the changed part.
            addTextChangedListener { requireViewModel().onConfirmTextInputted(it.toString()) }
            bindTextValidator(
                viewLifecycleOwner,
                requireViewModel().confirmPhraseValidator(
                    firstErrorText = getString(R.string.confirmation_is_required),
                    secondErrorText = getString(R.string.please_enter_valid_information)
                ),
                false
            )
        }
        requireBinding().agreementCheckBox.setOnCheckedChangeListener { _, isChecked ->
            requireViewModel().onAgreementCheckChanged(isChecked)
        }
        // Only validationResult sets whether the button is enabled; no other code in this fragment
        // changes it.
        requireViewModel().validationResult.observeValidity(viewLifecycleOwner) { isValid ->
            requireBinding().buttonDeleteAccount.isEnabled = isValid
        }

        // Any emitted delete result triggers logout; the value itself is ignored. Once signed
        // out, the account-deleted action opens sign-in.
        requireViewModel().deleteResult.observe(viewLifecycleOwner) {
            requireViewModel().logout(ConfirmPhraseAction(this, 2))
        }
    }
}
