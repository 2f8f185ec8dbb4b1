/*
 * Puts a list of attachments into one of two adapters and shows or hides the matching list and
 * title. Type 0 targets proof docs and any other value targets proof of purchase.
 */
package app.paging

import android.view.View
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.presentation.main.more.utilities.view.ZenvoLinViewFragment
import com.tenantcloud.tenant.R

/** Rebinds the visible list and title for proof docs or proof of purchase. */
fun ZenvoLinViewFragment.showProofDocs(type: Int, files: MutableList<AttachmentData>) {
    when (type) {
        0 -> {
            attachmentsAdapter.setItems(files)
            with(requireBinding()) {
                // Visibility follows the list size: 0 files hides both the list and the title, and
                // 1 or more shows them.
                listOfProofDocs.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
                titleProofDocs.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
                // The title is given the file count, e.g. 3 for three files, and is set even when
                // the title is hidden.
                titleProofDocs.text = getString(R.string.label_proof_docs_for_the_provider, files.size)
            }
        }
        else -> {
            evidenceAdapter.setItems(files)
            with(requireBinding()) {
                listProofOfPurchase.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
                titleProofPurchase.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
