/*
 * Lets a user report a listing: pick one of three reasons, type a message and send it through
 * ReportListingViewModel with the listing uuid from the navigation arguments. onViewReady wires
 * the views in order: the captcha notice, the default reason, the click handlers, a throttled text
 * watcher that gates the send button, and the observers of resultLiveData. selectedCheckBox is the
 * shared state behind the reason choice, and only selectCheckBox changes it.
 */
package com.mobile.whitelabel.presentation.main.details.report

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.hideKeyboard
import com.mobile.whitelabel.base.extension.setMultiLineCapSentencesAndDoneAction
import com.mobile.whitelabel.base.extension.textChanges
import com.mobile.whitelabel.databinding.FragmentDetailsReportListingBinding
import com.mobile.whitelabel.utils.common.filtering.throttleLatest
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox
import com.tenantcloud.tenant.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.report.ReportListingFragmentArgs
import app.report.ReportListingViewModel

class ReportListingFragment: BaseFragment<FragmentDetailsReportListingBinding, ReportListingViewModel>(ReportListingViewModel::class) {

    val args by navArgs<ReportListingFragmentArgs>()

    /**
     * Null until onViewReady preselects the no-available reason.
     */
    var selectedCheckBox: SmoothCheckBox? = null

    override fun onViewReady(bundle: Bundle?) {
        // LinkMovementMethod makes links inside the notice tappable, and the transparent highlight
        // stops a colored flash when one is tapped.
        requireBinding().messageRecaptcha.message.apply {
            text = warningCaptchaMessage

            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        selectCheckBox(requireBinding().noAvailableCheckbox)

        requireBinding().noAvailableHolder.setOnClickListener { selectCheckBox(requireBinding().noAvailableCheckbox) }
        requireBinding().fraudulentHolder.setOnClickListener { selectCheckBox(requireBinding().fraudulentCheckbox) }
        requireBinding().otherHolder.setOnClickListener { selectCheckBox(requireBinding().otherCheckbox) }

        // Text changes are throttled to 300 ms, and the send button is enabled only for non-empty
        // text. launchIn on the view lifecycle scope stops the collection when the view is
        // destroyed.
        val message = requireBinding().message.textChanges()
        val throttle = message.throttleLatest(300)
        throttle.onEach {
            requireBinding().buttonSendReport.isEnabled = !it.isNullOrEmpty()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        requireBinding().buttonSendReport.setOnClickListener {
            hideKeyboard()
            // Sends the listing uuid from the arguments and the current message text.
            requireViewModel().reportListing(args.uuid, requireBinding().message.text.toString())
        }

        requireBinding().cancel.setOnClickListener {
            hideKeyboard()
            findNavController().popBackStack()

        }

        // Runs on every result. The root view stays visible only for Res.SUCCESS, and the message
        // is cleared and the captcha notice reset whatever the result.
        requireViewModel().resultLiveData.observe(viewLifecycleOwner) {
            requireBinding().root.isVisible = it is com.mobile.whitelabel.models.Res.SUCCESS
            requireBinding().message.setText("")
            requireBinding().messageRecaptcha.root.setBackgroundResource(R.drawable.linear_layout_white_background)
            requireBinding().messageRecaptcha.message.setText(R.string.referral_captcha_text)
        }

        // The send's outcome: success tells the details screen and confirms, then goes back; an
        // error is shown.
        requireViewModel().resultLiveData.observe(viewLifecycleOwner, app.report.ReportResultCallback(this, 0)::invoke)

        requireBinding().message.setMultiLineCapSentencesAndDoneAction()
    }

    // Keeps exactly one reason checkbox checked
    fun selectCheckBox(checkbox: SmoothCheckBox) {
        // Choosing the box that is already selected does nothing, so a tap never leaves zero boxes
        // checked. On the first call selectedCheckBox is null, so only the new box is checked.
        if (selectedCheckBox != checkbox){
            selectedCheckBox?.setChecked(false, true)
            checkbox.setChecked(true, true)
            selectedCheckBox = checkbox
        }
    }
}
