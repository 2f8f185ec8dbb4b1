/*
 * Runs the password step of account deletion, where the user enters a password and ticks an
 * agreement. The password rules are built here from resources and handed to the view model's
 * validator, with each rule paired with the message shown when it fails. A validity stream on the
 * view model turns the delete button on or off. Pressing delete sends the navigation arguments to
 * deleteAccount, and the result observer either shows the errors or logs out.
 */
package com.mobile.whitelabel.presentation.main.more.settings.delete.password

import android.os.Bundle
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentBelsaZaBinding
import com.mobile.whitelabel.models.Res
import com.tenantcloud.tenant.R
import belsaza.BelsaZaFragmentArgs
import belsaza.BelsaZaViewModel
import belsaza.BelsaZaAction
import java.util.Locale
import validation.bindTextValidator

class BelsaZaFragment :
    BaseFragment<FragmentBelsaZaBinding, BelsaZaViewModel>(BelsaZaViewModel::class) {

    val args: BelsaZaFragmentArgs by navArgs()

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.delete_account)
        click(requireBinding().toolbar.cancel, 300L) { BelsaZaAction(this, 3)() }
        click(requireBinding().buttonDeleteAccount, 300L) { requireViewModel().deleteAccount(args) }
        click(requireBinding().buttonBack, 300L) { BelsaZaAction(this, 1)() }
        requireBinding().passwordInput.apply {
            addTextChangedListener { requireViewModel().setPassword(it.toString()) }
            // Each rule is a check paired with its message. The length comes from an integer
            // resource, one regex needs at least one digit, and the other needs both an upper and
            // a lower ASCII letter anywhere in the text. For example, "abc12" passes the digit
            // rule but fails the letter-case rule. Each message joins the must-contain text with
            // the rule text, lowercased under Locale.ROOT so that the device locale does not
            // change the casing.
            bindTextValidator(
                viewLifecycleOwner,
                requireViewModel().passwordValidator(
                    firstErrorText = getString(R.string.please_enter_your_password),
                    minLength = resources.getInteger(R.integer.password_min_length) to
                        "${getString(R.string.must_contain)} ${getString(R.string.password_first_rule).lowercase(Locale.ROOT)}",
                    oneNumber = Regex(".*[0-9].*") to
                        "${getString(R.string.must_contain)} ${getString(R.string.password_second_rule).lowercase(Locale.ROOT)}",
                    upperAndLowercase = Regex(".*(?=.*?[A-Z])(?=.*?[a-z]).*") to
                        "${getString(R.string.must_contain)} ${getString(R.string.password_third_rule).lowercase(Locale.ROOT)}"
                ),
                false
            )
        }
        requireBinding().agreementCheckBox.setOnCheckedChangeListener { _, isChecked ->
            requireViewModel().onAgreementCheckChanged(isChecked)
        }
        // Validity is read from the disposables property; true enables delete and false disables
        // it.
        requireViewModel().disposables.observeValidity(viewLifecycleOwner) { isValid ->
            requireBinding().buttonDeleteAccount.isEnabled = isValid
        }

        // An error is shown; any other result triggers logout. Once signed out, the
        // account-deleted action opens sign-in.
        requireViewModel().result.observe(viewLifecycleOwner) {
            // Errors go through handleErrors, whose callback shows the error in a dialog.
            if (it is Res.ERROR) handleErrors(it.error) { error -> showDialog(error) }
            else requireViewModel().logout(BelsaZaAction(this, 2))
        }
    }
}
