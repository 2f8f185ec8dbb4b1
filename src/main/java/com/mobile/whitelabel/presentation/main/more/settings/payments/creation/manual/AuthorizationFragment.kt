/*
 * Shows the authorization terms in one of two modes, chosen by the isAutopay navigation argument.
 * In autopay mode the screen is read-only: the agree button and cancel toolbar are hidden, a back
 * toolbar is shown, and both its back button and system back return to the previous screen.
 * Otherwise the user can either cancel to the main graph or agree, which reports back to the
 * previous back stack entry.
 */
package com.mobile.whitelabel.presentation.main.more.settings.payments.creation.manual

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.fragment.callbacks.AuthorizationFragmentArgs
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.setupSpannableText
import com.mobile.whitelabel.databinding.FragmentAuthorizationBinding
import com.tenantcloud.tenant.R

class AuthorizationFragment : BaseFragment<FragmentAuthorizationBinding, EmptyViewModel>(EmptyViewModel::class) {

    private val args: AuthorizationFragmentArgs by navArgs()

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbarCancel.title.text = getString(R.string.authorization)

        if (args.isAutopay) {
            requireBinding().buttonAction.isVisible = false
            requireBinding().toolbarCancel.root.isVisible = false
            requireBinding().toolbarBackTitle.root.isVisible = true
            requireBinding().toolbarBackTitle.title.text = getString(R.string.authorization)
            requireBinding().description.text = getString(R.string.autopay_auth_description)

            click(requireBinding().toolbarBackTitle.buttonBack, 300L) {
                findNavController().navigateUp()
            }
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                findNavController().navigateUp()
            }
            // Returning here keeps the support link, the cancel button and the agree handler from
            // being set up in autopay mode.
            return
        }

        val description = requireBinding().description
        val label = getString(R.string.authorization_bank_account, "support@company.example")
        // The support address inside the label becomes a tappable span that opens an email draft
        // addressed to it.
        description.text = label.setupSpannableText(requireActivity(), "support@company.example") {
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@company.example")))
        }
        // Spans only receive taps when a link movement method is set. The transparent highlight
        // stops a colored box from appearing when the link is pressed.
        description.movementMethod = LinkMovementMethod.getInstance()
        description.highlightColor = Color.TRANSPARENT

        click(requireBinding().toolbarCancel.cancel, 300L) {
            // Goes to the main navigation graph rather than up, so no agreement flag is written.
            findNavController().navigate(R.id.main_navigation)
        }
        requireBinding().buttonAction.setOnClickListener {
            // The agreement goes back to the bank account form, which then hands its account on.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(KEY_AUTHORIZED, true)
            findNavController().navigateUp()
        }
    }

    companion object {
        /** Set on the form's back stack entry when the user agrees to the authorization. */
        const val KEY_AUTHORIZED = "isAuthorized"
    }
}
