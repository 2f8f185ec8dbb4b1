/*
 * Bottom sheet for entering a price that must pass validation before it can be saved. A
 * FieldValidator built on the view model's validatorScope requires non-empty text that matches a
 * plain decimal pattern. It also checks the value against a lower limit of 0.5 and an upper limit
 * of maxPrice. The validator is stored on the view model, added to its formValidator and bound to
 * the input, which is then prefilled with initialPrice. The save button's enabled state follows
 * formValidator validity, and a tap calls onSaveClick and dismisses.
 */
package com.mobile.whitelabel.presentation.main.checkout.adapter.services.edit

import android.content.DialogInterface
import android.os.Bundle

import androidx.core.widget.doAfterTextChanged

import com.mobile.whitelabel.base.dialog.BaseBottomSheetDialogFragment
import com.mobile.whitelabel.databinding.DialogAmountBinding
import com.tenantcloud.tenant.R

import app.checkout.EditPriceViewModel
import validation.bindTextValidator
import com.mobile.whitelabel.base.extension.formattedPrice
import validation.FieldValidator
import app.validation.LimitRule
import validation.NotEmptyRule
import validation.RegexValidator

class EditPriceDialogFragment(
    private val initialPrice: Double,
    private val maxPrice: Double,
    private val onSaveClick: () -> Unit,
) : BaseBottomSheetDialogFragment<DialogAmountBinding, EditPriceViewModel>(EditPriceViewModel::class) {

    override fun onCancel(dialog: DialogInterface) = dismiss()

    override fun onViewReady(savedInstanceState: Bundle?) = with(requireBinding()) {
        // Any error shown on the field is cleared as soon as the text changes.
        input.doAfterTextChanged { requireBinding().input.error = null }
        val viewModel = requireViewModel()
        val requiredError = getString(R.string.amount_is_required)
        val formatError = getString(R.string.please_enter_valid_information)
        val minValueError = getString(R.string.must_be_more_than, 0.5.formattedPrice())
        val maxValueError = getString(R.string.must_be_less_than, maxPrice.formattedPrice())
        val validator = FieldValidator(viewModel.validatorScope)
        validator.addRule(NotEmptyRule(requiredError, 0))
        // The pattern accepts "0", "12" and "12.50". It rejects "012", ".5", "-1" and "12.",
        // because it needs a whole-number part with no leading zero (or a lone 0), and a dot must
        // be followed by digits.
        validator.addRule(RegexValidator("^(?:[1-9]\\d*|0)(?:\\.\\d+)?$".toRegex(), formatError, 0))
        // the last argument selects the bound: 1 for a lower limit, 0 for an upper limit
        validator.addRule(LimitRule(0.5, minValueError, 1))
        validator.addRule(LimitRule(maxPrice, maxValueError, 0))
        viewModel.validator = validator
        viewModel.formValidator.add(validator)
        input.bindTextValidator(viewLifecycleOwner, viewModel.validator, false)
        // Double.toString turns 25.0 into "25.0", which the decimal pattern accepts.
        input.setText(initialPrice.toString())
        button.setOnClickListener {
            // onSaveClick takes no arguments, so the entered amount is not passed through this
            // callback.
            onSaveClick.invoke()
            dismiss()
        }
        requireViewModel().formValidator.observeValidity(viewLifecycleOwner) {
            button.isEnabled = it
        }
    }
}
