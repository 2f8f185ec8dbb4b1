package com.mobile.whitelabel.presentation.main.home.auth.connection.accept

import connection.accept.AcceptConnectionRequestFragmentArgs
import connection.accept.ConnectionRequestViewModel
import connection.accept.AcceptFragmentActions
import connection.accept.ResultObserver
import com.mobile.whitelabel.models.Res
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.tasks.AvatarLoader
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.databinding.FragmentAcceptConnectionRequestBinding
import com.tenantcloud.tenant.R

class AcceptConnectionRequestFragment :
    BaseFragment<FragmentAcceptConnectionRequestBinding, ConnectionRequestViewModel>(ConnectionRequestViewModel::class) {

    val navArgs by navArgs<AcceptConnectionRequestFragmentArgs>()

    override fun onViewReady(savedInstanceState: Bundle?) {
        setupUiWithData()
        setupButtons()
        setupObservers()
    }

    private fun setupUiWithData() {
        requireBinding().toolbar.title.text = getString(R.string.connection)
        // The sender name drives the avatar, the description and the contact name.
        AvatarLoader(requireContext(), navArgs.connectionSetup.senderName, 2)
            .loadInto(requireBinding().imageAvatar)
        // toCustomFont styles only the sender-name part of the formatted description.
        requireBinding().description.text =
            getString(R.string.connection_request_screen_description, navArgs.connectionSetup.senderName)
                .toCustomFont(requireContext(), navArgs.connectionSetup.senderName)
        requireBinding().contactName.text = navArgs.connectionSetup.senderName
    }

    private fun setupButtons() {
        with(requireBinding()) {
            click(toolbar.buttonBack, 300L) { findNavController().popBackStack() }
            // Declining asks first (AcceptFragmentActions kind 0, then kind 2 sends it).
            click(buttonDecline, 300L) { AcceptFragmentActions(this@AcceptConnectionRequestFragment, 0).invoke() }
            click(buttonAccept, 300L) { AcceptFragmentActions(this@AcceptConnectionRequestFragment, 1).invoke() }
        }
    }

    private fun setupObservers() {
        with(requireViewModel()) {
            // A true result leaves for the main graph. A false one, a declined request, just pops
            // back to the previous screen.
            result.observe(viewLifecycleOwner) { accepted ->
                if (accepted is Res.SUCCESS) {
                    // Back to the main screen, which now shows the new landlord's data.
                    requireActivity().finish()
                } else {
                    findNavController().popBackStack()
                }
            }
            acceptResult.observe(viewLifecycleOwner) { ResultObserver(this@AcceptConnectionRequestFragment, 1).invoke(it) }
            declineResult.observe(viewLifecycleOwner) { ResultObserver(this@AcceptConnectionRequestFragment, 0).invoke(it) }
            // Both buttons follow the one loading flag, because either action may be running.
            loading.observe(viewLifecycleOwner) { loading ->
                requireBinding().buttonAccept.isEnabled = loading != true
                requireBinding().buttonDecline.isEnabled = loading != true
            }
        }
    }
}
