/*
 * Starts the fragment's progress indicator, then asks the view model to submit the signature for
 * docId and token. Both variants run the same two steps.
 */
package app.lease.signing2

import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.DocumentsFragment

class SignatureSubmitHandler(
    private val fragment: DocumentsFragment,
    private val docId: String,
    private val token: String,
    private val variant: Int,
) : Function1<String, Unit> {

    override fun invoke(signature: String) {
        when (variant) {
        // Progress is started before submitting, so it is visible while the submission runs.
        0 -> { fragment.startProgress()
        val viewModel = fragment.requireViewModel() as LeaseSigningViewModel
        viewModel.submitSignatures(docId, token, signature) }
        else -> { fragment.startProgress()
        (fragment.requireViewModel() as LeaseSigningViewModel).submitSignatures(docId, token, signature) } 
        }
    }
}
