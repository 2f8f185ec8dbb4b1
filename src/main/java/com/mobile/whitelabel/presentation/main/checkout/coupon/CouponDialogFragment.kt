/*
 * Bottom sheet that collects a coupon code and hands the trimmed text to checkoutHandler. The
 * button is enabled only while the input is not blank. A tap dismisses the sheet and then invokes
 * the handler.
 */
package com.mobile.whitelabel.presentation.main.checkout.coupon

import android.content.DialogInterface
import android.os.Bundle

import androidx.core.widget.doAfterTextChanged

import app.checkout.CheckoutHandler

import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.base.dialog.BaseBottomSheetDialogFragment
import com.mobile.whitelabel.databinding.DialogCouponBinding

import kotlin.reflect.KClass

class CouponDialogFragment(
    viewModelClass: KClass<EmptyViewModel>
) : BaseBottomSheetDialogFragment<DialogCouponBinding, EmptyViewModel>(viewModelClass) {

    override fun onCancel(dialog: DialogInterface) = dismiss()

    override fun onViewReady(savedInstanceState: Bundle?) = with(requireBinding()) {
        input.doAfterTextChanged { requireBinding().button.isEnabled = !it.isNullOrBlank() }
        button.setOnClickListener {
            dismiss()
            checkoutHandler?.invoke(input.text.toString().trim())
        }
    }

    /**
     * The caller sets this after construction. While it is null, a tap only dismisses the sheet.
     */
    var checkoutHandler: CheckoutHandler? = null
}
