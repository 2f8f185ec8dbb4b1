/*
 * Shows one maintenance request, chosen by navArgs.requestId. onViewReady shows the progress
 * holder and fetches the request; the result hides progress and fills the screen, and every socket
 * message fetches it again. The socket subscription to the video job event follows onResume and
 * onPause and is only made while the user flow holds a user. The toolbar back button and system
 * back both go through navigateBack.
 */
package com.mobile.whitelabel.presentation.main.more.mr.view

import android.os.Bundle

import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.maintenance.actions.MaintenanceRequestViewModel
import app.maintenance.actions.ViewMaintenanceRequestLambda
import requestdetails.ViewMaintenanceRequestArgs

import com.mobile.whitelabel.base.BaseCachedFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentMaintenanceRequestViewBinding
import com.mobile.whitelabel.enums.SocketEvents
import com.tenantcloud.tenant.R

class ViewMaintenanceRequestFragment :
    BaseCachedFragment<
            FragmentMaintenanceRequestViewBinding,
            MaintenanceRequestViewModel,
            >(MaintenanceRequestViewModel::class) {

    /** The request's photos and video; a tap opens them in the gallery (case 8). */
    val mediaAdapter by lazy { PhotosAdapter(ViewMaintenanceRequestLambda(this, 8)) }
    private val navArgs: ViewMaintenanceRequestArgs by navArgs()

    /**
     * Undoes the subscription made in onResume under the same user check, so socket events only
     * arrive while the screen is resumed.
     */
    override fun onPause() {
        super.onPause()
        val viewModel = requireViewModel()
        if (viewModel.dataStore.getUserFlow().value != null) {
            viewModel.socketCommunication.unsubscribe()
        }
    }

    override fun onResume() {
        super.onResume()
        val viewModel = requireViewModel()
        if (viewModel.dataStore.getUserFlow().value != null) {
            viewModel.socketCommunication.subscribeToEvents(
                SocketEvents.VIDEO_JOB_EVENT.value,
            )
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {

        requireBinding().toolbar.title.text = getString(R.string.label_maintenance_request)
        click(requireBinding().toolbar.buttonBack, 300L) {
            navigateBack()
        }
        requireBinding().progressHolder.root.isVisible = true

        requireViewModel().fetchMaintenanceRequest(navArgs.requestId)

        // The loaded request fills the screen (case 4); its media list, published through
        // actionResult, fills the media row (case 5).
        requireViewModel().maintenanceRequestResult.observe(this) {
            requireBinding().progressHolder.root.isVisible = false
            ViewMaintenanceRequestLambda(this, 4)(it)
        }
        requireViewModel().actionResult.observe(this) {
            ViewMaintenanceRequestLambda(this, 5)(it)
        }
        // Any message, whatever its content, triggers a refetch; its result comes back through
        // maintenanceRequestResult and redraws the screen.
        requireViewModel().socketCommunication.messageState.observe(this) {
            requireViewModel().fetchMaintenanceRequest(navArgs.requestId)
        }
        // Tied to viewLifecycleOwner, so this back handler is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }
    }

    /**
     * isExternally is checked first, so it wins even when fromList is also true. fromList
     * navigates to the list destination instead of popping, and otherwise the back stack is
     * popped.
     */
    fun navigateBack() {
        if (navArgs.isExternally) {
            requireActivity().finish()
        } else if (navArgs.fromList) {
            findNavController().navigate(R.id.action_to_list)
        } else {
            findNavController().popBackStack()
        }
    }
}
