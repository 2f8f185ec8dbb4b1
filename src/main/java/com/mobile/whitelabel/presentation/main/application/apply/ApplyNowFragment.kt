/*
 * Shows the apply-now screen: option sections, a terms checkbox and a submit button. Option data
 * is reused from the shared model if it is already there, or loaded by the application id
 * argument. Submission can come from the button, from an activity returning RESULT_OK, or from the
 * "submit" and "offline_fee" fragment results. The last three all go through submitApplication.
 */
package com.mobile.whitelabel.presentation.main.application.apply

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.application.apply.ApplyNowActionHandler
import app.application.apply.ApplyNowFragmentArgs
import app.application.apply.ApplyNowViewModel
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.setupSpannableText
import com.mobile.whitelabel.databinding.FragmentApplyNowBinding
import com.mobile.whitelabel.enums.OptionsTypes
import com.tenantcloud.tenant.R

class ApplyNowFragment : BaseFragment<FragmentApplyNowBinding, ApplyNowViewModel>(
    ApplyNowViewModel::class
) {

    private val argsLazy by navArgs<ApplyNowFragmentArgs>()

    /**
     * Registered in a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            submitApplication()
        }
    }

    private val optionsType = OptionsTypes.NONE

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Back finishes the whole activity instead of popping within the graph, and the callback
        // is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }
        requireBinding().toolbar.title.text = getString(R.string.label_apply_now)
        // Goes through the dispatcher, so the toolbar button takes the same finish path as system
        // back.
        requireBinding().toolbar.buttonBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Every toggle re-checks all three submit conditions, not just the checkbox.
        requireBinding().checkBoxAgreement.setOnCheckedChangeListener { _, _ ->
            requireBinding().buttonAction.isEnabled = isSubmitEnabled()
        }
        requireBinding().textViewAgreement.apply {
            text =
                getString(R.string.i_agree_to_the_TC_terms_of_use).setupSpannableText(
                    requireActivity(),
                    resources.getInteger(R.integer.apply_now_terms_and_condition_start),
                    resources.getInteger(R.integer.apply_now_terms_and_condition_end),
                    {
                        // Tapping the linked part of the text toggles the box, which re-runs the
                        // enabled check through its listener.
                        requireBinding().checkBoxAgreement.toggle()
                    }
                )
            // Without this movement method, the clickable span gets no taps. The transparent
            // highlight hides the tap flash.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        setFragmentResultListener("submit") { _, _ ->
            submitApplication()
        }

        setFragmentResultListener("offline_fee") { _, _ ->
            submitApplication()
        }

        if (requireViewModel().applicationDataViewModel.application != null) {
            showOptions()
        } else {
            // Zero counts as no application id. In that case nothing is loaded and the dialog is
            // shown instead.
            if (argsLazy.applicationId != 0) {
                requireBinding().progressHolder.root.visibility = View.VISIBLE
                requireViewModel().loadApplicationDetails(argsLazy.applicationId)
            } else {
                showDialog()
            }
        }
        // showOptions can run more than once, from here and from the check above, so it sets every
        // view state itself each time.
        requireViewModel().applicationDetailsLiveData.observe(viewLifecycleOwner) {
            showOptions()
        }
        requireViewModel().statusLiveData.observe(viewLifecycleOwner) {
            stopProgress()
        }
    }

    fun submitApplication() {
        requireBinding().buttonAction.text = getString(R.string.submit_application)
        // The fee flag is cleared only when metadata exists. Otherwise the submit goes ahead
        // unchanged.
        requireViewModel().applicationDataViewModel.applicationMeta?.let {
            it.shouldPayFee = false
        }
        startProgress()
        requireViewModel().submitApplication()
    }

    /**
     * All three must hold. For example, one incomplete section keeps the button disabled even with
     * the box checked.
     */
    fun isSubmitEnabled() = requireViewModel().applicationDataViewModel.incompleteSections().isEmpty()
            && requireBinding().checkBoxAgreement.isChecked
            && requireViewModel().applicationDataViewModel.isDisclaimerHidden

    fun showOptions() {
        requireBinding().infoBlock.infoPanelText.text = getString(R.string.apply_now_message)
        // These callbacks let the panel refresh the button, open destinations, and start
        // activities whose OK result submits.
        requireBinding().options.bindApplicationOptions(
            onUpdate = { requireBinding().buttonAction.isEnabled = isSubmitEnabled() },
            navigateTo = { destination, arguments -> findNavController().navigate(destination, arguments) },
            launchActivity = { intent -> activityLauncher.launch(intent) },
            type = optionsType,
            center = false,
            model = requireViewModel().applicationDataViewModel
        )
        requireBinding().progressHolder.root.visibility = View.GONE
        requireBinding().optionsHolder.visibility = View.VISIBLE
        requireBinding().actionButtonHolder.visibility = View.VISIBLE
        requireBinding().rootTermsAndCondition.visibility = View.VISIBLE
        requireBinding().buttonAction.isEnabled = isSubmitEnabled()

        // The label shows whether a fee is due. submitApplication later resets it to the plain
        // submit text.
        if (requireViewModel().applicationDataViewModel.shouldPayFee()) {
            requireBinding().buttonAction.text = getString(R.string.pay_and_submit)
        } else {
            requireBinding().buttonAction.text = getString(R.string.submit_application)
        }

        click(requireBinding().buttonAction, 300L) {
            // Checking the box here runs its listener too, so the enabled state is recomputed
            // before submitting. The signature, then the fee, come before the submit itself.
            requireBinding().checkBoxAgreement.isChecked = true
            ApplyNowActionHandler(this, 2)()
        }
    }
}
