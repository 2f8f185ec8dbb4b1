/*
 * Routes each value emitted into a flow to the handler selected by caseId. Cases 4, 19 and 23 load
 * a list into a fragment's attachment adapter, case 11 forwards the value into a send channel, and
 * case 26 passes a download pair to a lease signing view model. Owner is cast per case, so caseId
 * and owner's type must agree or emit throws ClassCastException.
 */
package app.home.sections

import android.view.View
import app.lease.signing.LeaseSignatureViewModel
import com.mobile.whitelabel.databinding.FragmentSetupZenvoLinFirstBinding
import com.mobile.whitelabel.presentation.main.application.sections.attachments.view.AttachmentsViewFragment
import com.mobile.whitelabel.presentation.main.application.sections.documets.view.FillOutDocumentsFragment
import com.mobile.whitelabel.presentation.main.more.utilities.setup.first.SetupZenvoLinFirstFragment
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector whose handling of each emitted value is selected by [caseId]. The cases no
 * caller builds (and collectIndexed, used only by case 10) stand in EventCollectorPending.kt;
 * the home search's case 14 in HomeSearchStateCollector.kt.
 */
class EventCollector(
    val owner: Any,
    val caseId: Int,
) : FlowCollector<Any?> {

    /**
     * Builds a collector fixed to case 11, so it only forwards values into the given channel.
     */
    constructor(channel: SendChannel<Any?>) : this(channel, 11)

    override suspend fun emit(value: Any?) {
        // Any caseId other than these five throws IllegalArgumentException on the first emission.
        when (caseId) {
            4 -> {
                // This cast checks only that value is a List, not its element type.
                val attachments = value as List<Nothing>
                val fragment = owner as FillOutDocumentsFragment
                fragment.attachmentAdapter.setItems(attachments)
                fragment.updateTitle()
            }
            11 -> {
                val channel = owner as SendChannel<Any?>
                // send suspends while the channel has no room, which holds back emit and the
                // upstream flow until the value is taken.
                channel.send(value)
            }
            19 -> {
                val attachments = value as List<Nothing>
                val fragment = owner as AttachmentsViewFragment
                fragment.attachmentAdapter.setItems(attachments)
                fragment.updateTitle()
            }
            23 -> {
                val attachments = value as List<Nothing>
                val fragment = owner as SetupZenvoLinFirstFragment
                fragment.attachmentAdapter.setItems(attachments)
                val binding = fragment.requireBinding() as FragmentSetupZenvoLinFirstBinding
                // An empty list hides both the title and the list, so zero attachments gives GONE
                // twice and one or more gives VISIBLE twice.
                binding.proofDocsTitle.visibility = if (attachments.isEmpty()) View.GONE else View.VISIBLE
                binding.attachments.visibility = if (attachments.isEmpty()) View.GONE else View.VISIBLE
            }
            26 -> {
                val pair = value as Pair<*, *>
                val viewModel = owner as LeaseSignatureViewModel
                // This generic cast is unchecked, so a Pair with other component types is not
                // rejected here.
                viewModel.updateDownload(pair as Pair<downloadstate.DownloadResult, String>)
            }
            else -> throw IllegalArgumentException("Unknown case " + caseId)
        }
    }
}
