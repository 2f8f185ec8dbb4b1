/*
 * Stands in front of the message and tour forms and lets the user cancel, skip signing in, or open
 * the sign-in flow. A non-empty token from the data store or a skip event from the view model both
 * lead to navigateToNextStep. That method picks the send-a-message or request-a-tour action from
 * the isSendMessage argument.
 */
package com.mobile.whitelabel.presentation.main.details.messages.auth

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.AuthDetailsFragmentArgs
import app.auth.AuthViewModel
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentAuthDetailsBinding
import com.tenantcloud.tenant.R
import datastore.AppDataStore

class AuthDetailsFragment :
    BaseFragment<FragmentAuthDetailsBinding, AuthViewModel>(AuthViewModel::class) {

    val args: AuthDetailsFragmentArgs by navArgs()

    override fun onViewReady(savedInstanceState: Bundle?) {

        requireBinding().cancel.setOnClickListener { requireActivity().finish() }

        requireBinding().buttonSkip.setOnClickListener {
            requireViewModel().onSkipAuthSelected(true)
        }
        requireBinding().buttonSignIn.setOnClickListener {
            // This screen is popped before the auth graph opens, so it does not stay on the back
            // stack beneath it. The navigation argument bundle is passed on to the auth graph.
            findNavController().popBackStack()
            findNavController().navigate(R.id.main_nav_auth, args.bundle)

        }

        (requireViewModel().dataStore as AppDataStore).tokenFlow.observe(viewLifecycleOwner) { token ->
            if (!token.isNullOrEmpty()) navigateToNextStep()
        }

        // Every emission of the skip event moves on, whatever its value.
        requireViewModel().skipAuthMessages.liveData.observe(viewLifecycleOwner) { navigateToNextStep() }
    }

    /**
     * Can run twice if both a token and a skip event arrive, because each observer calls it on its
     * own.
     */
    fun navigateToNextStep() {
        findNavController().navigate(
            if (args.isSendMessage) ActionOnlyNavDirections(R.id.action_to_send_a_message)
            else ActionOnlyNavDirections(R.id.action_to_request_a_tour)
        )
    }
}
