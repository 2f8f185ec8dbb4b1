package com.mobile.whitelabel.presentation.main.home.auth.connection.accept

import connection.accept.AcceptConnectionRequestFragmentArgs
import connection.accept.ConnectionRequestViewModel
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
            click(buttonDecline, 300L) { requireViewModel().declineRequest() }
            click(buttonAccept, 300L) { requireViewModel().acceptRequest() }
        }
    }

    private fun setupObservers() {
        with(requireViewModel()) {
            // A true result leaves for the main graph. A false one, a declined request, just pops
            // back to the previous screen.
            result.observe(viewLifecycleOwner) { accepted ->
                if (accepted) {
                    findNavController().navigate(AcceptConnectionRequestFragmentDirections.actionAcceptConnectionRequestToNavMain())
                } else {
                    findNavController().popBackStack()
                }
            }
            // Both buttons follow the one loading flag, because either action may be running.
            loading.observe(viewLifecycleOwner) { loading ->
                requireBinding().buttonAccept.setLoading(loading, com.tenantcloud.support.R.dimen.x16)
                requireBinding().buttonDecline.setLoading(loading, com.tenantcloud.support.R.dimen.x16)
            }
        }
    }
}
