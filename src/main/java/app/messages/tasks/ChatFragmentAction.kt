/*
 * Runs one chat-screen action picked by an integer selector. Selector 0 closes the hosting
 * activity and 5 dismisses the fragment's dialogs. Every other value stores a single file limit on
 * the fragment and returns a new attachment adapter.
 */
package app.messages.tasks

import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.base.files.adapter.delegate.AttachmentDelegatesFactory
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.enums.UploadFileTypes
import com.mobile.whitelabel.models.media.FileLimit
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment
import com.tenantcloud.tenant.R

class ChatFragmentAction(
    val fragment: ChatFragment,
    val selector: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (selector) {
            0 -> fragment.requireActivity().finish()
            5 -> fragment.dialog.dismissDialogs()
            else -> {
                // Limit the number of files per message before building the attachment list
                val type = FileTypes.OTHER
                val uploadType = UploadFileTypes.FILE_MESSAGE.value
                val filesLimit = fragment.requireContext().resources
                    .getInteger(R.integer.message_send_files_limit)
                // Replaces any earlier limits with a one-element list, so each call with a
                // selector other than 0 or 5 resets them.
                fragment.fileLimits = listOf(FileLimit(type, uploadType, filesLimit))
                val config = AttachmentDelegatesFactory.DelegateConfig(
                    R.style.ThemeOverlay_FileCardHorizontalList,
                    {}
                )
                val delegates = AttachmentDelegatesFactory(fragment, fragment, config = config).build()
                return AttachmentAdapter(delegates)
            }
        }
        // Selectors 0 and 5 end here, so callers get Unit from them and may cast the result to
        // AttachmentAdapter only for the other selectors.
        return Unit
    }
}
