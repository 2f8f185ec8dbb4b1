/*
 * A bank account entry form with five fields. Each field copies its text into a view model value
 * checked by its own field validator. Every validator is stored on the view model and added to one
 * form validator, whose combined validity enables the continue button. Continuing opens the
 * authorization screen in non-autopay mode. When that screen writes its agreement flag into this
 * entry's saved state, the observer at the end of setup returns the typed account to the opening
 * activity as its result and closes it.
 */
package com.mobile.whitelabel.presentation.main.more.settings.payments.creation.manual

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.navigation.fragment.findNavController
import app.fragment.callbacks.ManualBankAccountViewModel
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentManualBinding
import com.mobile.whitelabel.models.payments.PaymentMethodData
import com.mobile.whitelabel.models.payments.USBankAccount
import com.stripe.android.model.PaymentMethod
import com.tenantcloud.tenant.R
import validation.bindTextValidator
import util.ValidatorUtils
import validation.FieldValidator
import validation.LengthValidator
import validation.NotEmptyRule
import validation.RegexValidator

class ManualBankAccountFragment :
    BaseFragment<FragmentManualBinding, ManualBankAccountViewModel>(ManualBankAccountViewModel::class) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.add_a_bank_account)
        requireBinding().infoPanel.infoPanelText.text = getString(R.string.authorization_info)

        click(requireBinding().toolbar.cancel, 300L) {
            findNavController().navigateUp()
        }

        // Only opens the authorization screen; the account is not returned until the agreement
        // flag comes back.
        requireBinding().buttonAction.setOnClickListener {
            findNavController().navigate(
                ManualBankAccountFragmentDirections.moveToAuthorizationFragment(
                    isAutopay = false
                )
            )
        }

        val routingNumberInput = requireBinding().routingNumber
        routingNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Every field here follows the same pattern: the watcher copies the text into the
                // view model value that the field's validator reads, and a null Editable is stored
                // as null.
                requireViewModel().routingNumber.value = s?.toString()
            }
        })
        val routingNumberOwner = viewLifecycleOwner
        with(requireViewModel()) {
            val emptyError = getString(R.string.routing_number_name_required)
            val lengthError = getString(
                R.string.must_be_between,
                routingNumberInput.resources.getInteger(R.integer.routing_number_min),
                routingNumberInput.resources.getInteger(R.integer.routing_number_max)
            )
            val minLength = routingNumberInput.resources.getInteger(R.integer.routing_number_min)
            val validator = FieldValidator(routingNumber)
            validator.addRule(NotEmptyRule(emptyError, 0))
            validator.addRule(LengthValidator(minLength, 1, lengthError))
            // Storing the validator on the view model lets the binding below use it through that
            // property.
            routingNumberValidator = validator
            // Adding the validator to formValidator is what makes this field count toward the
            // continue button's enabled state.
            formValidator.addValidator(validator)
            routingNumberInput.bindTextValidator(routingNumberOwner, routingNumberValidator, false)
        }

        val accountNumberInput = requireBinding().accountNumber
        accountNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                requireViewModel().accountNumber.value = s?.toString()
            }
        })
        val accountNumberOwner = viewLifecycleOwner
        with(requireViewModel()) {
            val emptyError = getString(R.string.account_number_required)
            val lengthError = getString(
                R.string.must_be_between,
                accountNumberInput.resources.getInteger(R.integer.account_number_min),
                accountNumberInput.resources.getInteger(R.integer.account_number_max)
            )
            val minLength = accountNumberInput.resources.getInteger(R.integer.account_number_min)
            val validator = FieldValidator(accountNumber)
            validator.addRule(NotEmptyRule(emptyError, 0))
            validator.addRule(LengthValidator(minLength, 1, lengthError))
            accountNumberValidator = validator
            formValidator.addValidator(validator)
            accountNumberInput.bindTextValidator(accountNumberOwner, accountNumberValidator, false)
        }

        val confirmAccountNumberInput = requireBinding().confirmAccountNumber
        confirmAccountNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                requireViewModel().confirmAccountNumber.value = s?.toString()
            }
        })
        val confirmAccountNumberOwner = viewLifecycleOwner
        with(requireViewModel()) {
            val error = getString(R.string.confirm_account_number_required)
            val validator = FieldValidator(confirmAccountNumber)
            // The same message is shown whether the confirmation is empty or differs from the
            // account number.
            validator.addRule(NotEmptyRule(error, 0))
            // Has to match the account number and is re-checked whenever that changes
            val accountNumberSource = accountNumber
            validator.addRule(RegexValidator(error, accountNumberSource))
            // For example, with both fields at 123456789 the form is valid. Changing the account
            // number to 123456780 makes the confirmation fail without it being edited, and the
            // continue button becomes disabled.
            validator.addSource(accountNumberSource)
            confirmAccountNumberValidator = validator
            formValidator.addValidator(validator)
            // The binding comes after the validator is stored, because it reads the view model
            // property rather than the local variable.
            confirmAccountNumberInput.bindTextValidator(confirmAccountNumberOwner, confirmAccountNumberValidator, false)
        }

        val accountNameInput = requireBinding().accountName
        accountNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                requireViewModel().accountName.value = s?.toString()
            }
        })
        val accountNameOwner = viewLifecycleOwner
        with(requireViewModel()) {
            val emptyError = getString(R.string.account_name_required)
            val validator = FieldValidator(accountName)
            // The account name and holder name only get the shared required rule, with no length
            // or pattern checks.
            ValidatorUtils.addRequiredRule(emptyError, validator)
            accountNameValidator = validator
            formValidator.addValidator(validator)
            accountNameInput.bindTextValidator(accountNameOwner, accountNameValidator, false)
        }

        val accountHolderNameInput = requireBinding().accountHolderName
        accountHolderNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                requireViewModel().accountHolderName.value = s?.toString()
            }
        })
        val accountHolderNameOwner = viewLifecycleOwner
        with(requireViewModel()) {
            val emptyError = getString(R.string.account_holder_name_required)
            val validator = FieldValidator(accountHolderName)
            ValidatorUtils.addRequiredRule(emptyError, validator)
            accountHolderNameValidator = validator
            formValidator.addValidator(validator)
            accountHolderNameInput.bindTextValidator(accountHolderNameOwner, accountHolderNameValidator, false)
        }

        // Unlike isSelected, isEnabled blocks clicks, so the authorization screen can only open
        // while the form validator reports valid.
        requireViewModel().formValidator.observeValidity(viewLifecycleOwner) { isValid ->
            requireBinding().buttonAction.isEnabled = isValid
        }

        // Once the authorization is agreed to, the account goes back to the opener.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>(AuthorizationFragment.KEY_AUTHORIZED)
            ?.observe(viewLifecycleOwner) { authorized -> if (authorized == true) returnBankAccount() }
    }

    /**
     * The typed account as the opener reads it: "paymentMethodData" (account and routing number,
     * the holder's name as the billing name) and "accountName", with RESULT_OK.
     */
    fun returnBankAccount() {
        // Reads the values straight from the input views rather than from the view model. It is
        // called from an observer tied to the view lifecycle, so the binding exists at that point.
        val binding = requireBinding()
        val result = Intent().apply {
            // Stripe's BillingDetails takes address, email, name and phone in that order, so only
            // the name is set here.
            putExtra(
                "paymentMethodData",
                PaymentMethodData(
                    USBankAccount(binding.accountNumber.text.toString(), binding.routingNumber.text.toString()),
                    PaymentMethod.BillingDetails(null, null, binding.accountHolderName.text.toString(), null)
                )
            )
            // The account name travels as a separate extra, not as part of the payment method
            // data.
            putExtra("accountName", binding.accountName.text.toString())
        }
        // The result has to be set before finish so the opener receives it, and this path reports
        // RESULT_OK.
        requireActivity().setResult(Activity.RESULT_OK, result)
        requireActivity().finish()
    }

}
