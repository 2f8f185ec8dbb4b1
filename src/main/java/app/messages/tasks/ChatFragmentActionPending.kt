package app.messages.tasks

import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.base.files.adapter.delegate.AttachmentDelegatesFactory
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.enums.UploadFileTypes
import com.mobile.whitelabel.models.media.FileLimit
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment
import com.tenantcloud.tenant.R

// ChatFragmentAction's selectors that no caller builds (1-4: media choice, members screen,
// phone call), moved here unchanged; they name members that exist nowhere. Left out of the build.
internal fun ChatFragmentActionPending(fragment: ChatFragment, selector: Int): Any {
        when (selector) {
            // Media choices come back through ChatFragmentCallback selector 6.
            1 -> fragment.dialog.setupActions(ChatFragmentCallback(fragment, 6), null)
            2 -> {
                fragment.findNavController().navigate(
                    ChatAction(fragment.requireViewModel().chatData)
                )
            }
            3 -> {
                // Unlike selector 4, this also raises the call event on the view model after
                // phoneCall.
                with(fragment) {
                    phoneCall()
                    requireViewModel().triggerCallEvent(true)
                }
            }
            4 -> fragment.phoneCall()
        }
    return Unit
}
