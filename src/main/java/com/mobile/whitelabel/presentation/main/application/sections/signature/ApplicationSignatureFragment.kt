package com.mobile.whitelabel.presentation.main.application.sections.signature

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import backpress.addBackPressCallback
import app.bridge.MultiTypeHolder
import com.mobile.whitelabel.base.ActivityResultDispatcher
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentApplicationSignatureBinding
import com.tenantcloud.tenant.R
import app.ui.functions.CallbackDispatcher
import navigation.NavigationHelper
import rm.PropertyValueConverter
import signature.ApplicationSignatureViewModel
import signature.SignatureFragmentAction
import signature.SignatureResultHandler

class ApplicationSignatureFragment: BaseFragment<FragmentApplicationSignatureBinding, ApplicationSignatureViewModel>(ApplicationSignatureViewModel::class) {
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultDispatcher(this, 10)
    )

    var isSigned = false

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Registers the listener for results posted under the "offline_fee" key.
        PropertyValueConverter.setResultListener(this, "offline_fee", CallbackDispatcher(this, 12))
        requireViewModel().update(SignatureFragmentAction(this, 1))
        requireActivity()
            .onBackPressedDispatcher
            .addBackPressCallback(viewLifecycleOwner, onBackPressed = SignatureResultHandler(this, 1))

        // The submit label depends on whether payment is required, giving either "pay and submit"
        // or plain submit.
        if (requireViewModel().applicationData.isPaymentRequired()) {
            requireBinding().bottomNavigation.save.text = getString(R.string.pay_and_submit)
        } else {
            requireBinding().bottomNavigation.save.text = getString(R.string.submit_application)
        }
        requireBinding().toolbar.title.text = getString(R.string.e_signature)
        click(requireBinding().toolbar.cancel, 300L, SignatureFragmentAction(this, 2))
        click(requireBinding().bottomNavigation.back, 300L, SignatureFragmentAction(this, 3))
        click(requireBinding().clearBtn, 300L, SignatureFragmentAction(this, 4))
        // Clear is disabled on every view setup, so a recreated view never starts with it enabled.
        requireBinding().clearBtn.isEnabled = false
        requireBinding().pad.setOnSignedListener(MultiTypeHolder(this, 8))
        click(requireBinding().bottomNavigation.save, 300L, SignatureFragmentAction(this, 5))

        // Both observers are bound to viewLifecycleOwner, so they stop with the view and are not
        // stacked when the view is recreated.
        requireViewModel().result.observe(viewLifecycleOwner, SignatureResultHandler(this, 2))

        requireViewModel().pendingState.observe(viewLifecycleOwner, SignatureResultHandler(this, 3))
    }

    /**
     * The order matters. The fee flag is cleared first, then the "submit" result is posted, then
     * navigation runs, so the result is set before this screen leaves. If meta is null, the flag
     * is left untouched.
     */
    fun submit() {
        requireViewModel().applicationData.meta?.shouldPayFee = false
        setFragmentResult("submit", bundleOf())
        NavigationHelper.findNavController(this).l()
    }
}
