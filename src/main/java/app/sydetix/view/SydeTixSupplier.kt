/*
 * Runs one no-argument action of the SydeTix fragment chosen by caseId: case 0 sends the typed
 * comment, case 1 dismisses dialogs, cases 2 and 3 return new attachment and comment adapters, and
 * any other id navigates up.
 */
package app.sydetix.view

import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.base.files.adapter.delegate.AttachmentDelegatesFactory
import com.mobile.whitelabel.models.pb.SydeTixCommentRequest
import com.mobile.whitelabel.presentation.main.more.pb.view.ViewSydeTixFragment
import com.tenantcloud.tenant.R
import comments.CommentDelegate
import comments.CommentsAdapter
import datastore.AppDataStore
import app.clicklisteners.ItemDiffCallback
import androidx.navigation.fragment.findNavController

/**
 * No-argument callbacks and factories of [ViewSydeTixFragment]; [caseId] selects which one runs.
 */
class SydeTixSupplier(
    private val fragment: ViewSydeTixFragment,
    private val caseId: Int
) : Function0<Any?> {
    override fun invoke(): Any {
        return when (caseId) {
            0 -> {
                fragment.startProgress()
                // The request takes the field's text, the SydeTix id from the navigation args and
                // the current user id, which is null if the user flow holds no value yet.
                fragment.requireViewModel().sendMessage(
                    SydeTixCommentRequest(
                        fragment.requireBinding().message.text.toString(),
                        fragment.args.idSydeTix,
                        (fragment.requireViewModel().dataStore as AppDataStore).getUserDataFlow().value?.id
                    )
                )
                // Clearing comes after the request is built; if it came earlier, an empty message
                // would be sent.
                fragment.requireBinding().message.text.clear()
                fragment.requireBinding().message.clearFocus()
                Unit
            }

            1 -> fragment.dialog.dismissDialogs()
            // Each call builds a fresh adapter, and the file cards use the ThemeOverlay_FileCard
            // style.
            2 -> AttachmentAdapter(
                AttachmentDelegatesFactory(
                    fragment,
                    config = AttachmentDelegatesFactory.DelegateConfig(R.style.ThemeOverlay_FileCard)
                ).build()
            )
            // Comment callbacks are StaticDelegateFunction case 0, which does nothing, and
            // SydeTixViewHandler case 4, which asks before deleting.
            3 ->
                CommentsAdapter(
                    ItemDiffCallback(20),
                    CommentDelegate(
                        fragment.requireViewModel().dateUtil,
                        StaticDelegateFunction(0),
                        SydeTixViewHandler(fragment, 4)
                    )
                )

            else -> {
                // Any caseId outside 0 to 3 ends here, so an unknown id navigates up rather than
                // failing.
                fragment.findNavController().navigateUp()
                Unit
            }
        }
    }
}
