/*
 * Collects an e-signature on a pad and submits the application, labelling the submit button "pay
 * and submit" when the application data view model reports a fee to pay. Setup listens for
 * `offline_fee` fragment results, updates the view model, and routes back press, cancel, back,
 * clear and save through `SignatureFragmentAction` or `SignatureResultHandler` with numeric codes.
 * The pad listener keeps `isSigned` and the enabled state of the save and clear buttons in step.
 * The `result` and `pendingState` LiveData are observed through `SignatureResultHandler`.
 * `submit()` finishes the flow by clearing the fee flag, posting an empty `submit` result and
 * navigating up.
 */
package com.mobile.whitelabel.presentation.main.application.sections.signature

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import backpress.addBackPressCallback
import com.github.gcacace.signaturepad.views.SignaturePad
import com.mobile.whitelabel.base.ActivityResultDispatcher
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentApplicationSignatureBinding
import com.tenantcloud.tenant.R
import app.ui.functions.CallbackDispatcher
import navigation.NavigationHelper
import androidx.fragment.app.setFragmentResultListener
import signature.ApplicationSignatureViewModel
import signature.SignatureFragmentAction
import signature.SignatureResultHandler

class ApplicationSignatureFragment: BaseFragment<FragmentApplicationSignatureBinding, ApplicationSignatureViewModel>(ApplicationSignatureViewModel::class) {
    /**
     * Registered in a property initializer, so registration happens at construction, before the
     * fragment is created, as the Activity Result API requires.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultDispatcher(this, 10)
    )

    /**
     * Set only by the pad listener below: true after a stroke, false after the pad is cleared.
     */
    var isSigned = false

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Both the result key and its bundle are passed on unchanged to the dispatcher with code
        // 12.
        setFragmentResultListener("offline_fee") { key, bundle -> CallbackDispatcher(this, 12)(key, bundle) }
        requireViewModel().update(SignatureFragmentAction(1, this))
        requireActivity()
            .onBackPressedDispatcher
            .addBackPressCallback(viewLifecycleOwner) { SignatureResultHandler(1, this@ApplicationSignatureFragment)(null) }

        // The label is chosen once per view setup; a later change to the fee state does not
        // relabel the button here.
        if (requireViewModel().applicationDataViewModel.shouldPayFee()) {
            requireBinding().bottomNavigation.save.text = getString(R.string.pay_and_submit)
        } else {
            requireBinding().bottomNavigation.save.text = getString(R.string.submit_application)
        }
        requireBinding().toolbar.title.text = getString(R.string.e_signature)
        click(requireBinding().toolbar.cancel, 300L, SignatureFragmentAction(2, this))
        click(requireBinding().bottomNavigation.back, 300L, SignatureFragmentAction(3, this))
        click(requireBinding().clearButton, 300L, SignatureFragmentAction(4, this))
        // The pad starts cleared: submit and clear are disabled on every view setup.
        requireBinding().bottomNavigation.save.isEnabled = false
        requireBinding().clearButton.isEnabled = false
        // Signing enables submit and clear; clearing the pad disables both again.
        requireBinding().pad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() = Unit

            override fun onSigned() {
                isSigned = true
                requireBinding().bottomNavigation.save.isEnabled = isSigned
                requireBinding().clearButton.isEnabled = isSigned
            }

            override fun onClear() {
                isSigned = false
                requireBinding().bottomNavigation.save.isEnabled = isSigned
                requireBinding().clearButton.isEnabled = isSigned
            }
        })
        // This click reaches the action only while the button is enabled, which the pad listener
        // limits to times when a signature is present.
        click(requireBinding().bottomNavigation.save, 300L, SignatureFragmentAction(5, this))

        requireViewModel().result.observe(viewLifecycleOwner) { SignatureResultHandler(2, this)(it) }

        requireViewModel().pendingState.observe(viewLifecycleOwner) { SignatureResultHandler(3, this)(it) }
    }

    /**
     * The order matters: the fee flag is cleared (skipped if `applicationMeta` is null), then an
     * empty bundle is delivered under `submit` to whoever listens for that key, and only then is
     * this screen popped.
     */
    fun submit() {
        requireViewModel().applicationDataViewModel.applicationMeta?.shouldPayFee = false
        setFragmentResult("submit", bundleOf())
        NavigationHelper.findNavController(this).navigateUp()
    }
}
