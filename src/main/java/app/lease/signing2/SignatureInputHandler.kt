/*
 * Turns a string coming from the signing screen into an action for the document docId, choosing
 * the action by variant. Variant 0 and every variant above 2 send the string straight to the view
 * model as PdfInputChanged or WebInputChanged. Variants 1 and 2 instead open
 * SignatureDialogFragment and submit the drawn bitmap, as a PNG data URI, through
 * SignatureSubmitHandler.
 */
package app.lease.signing2

import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.DocumentsFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.dialog.SignatureDialogFragment
import app.signature.document.PdfInputChanged
import app.signature.document.WebInputChanged

class SignatureInputHandler(
    private val fragment: DocumentsFragment,
    private val docId: String,
    private val variant: Int,
) : Function1<String, Unit> {

    override fun invoke(token: String) {
        when (variant) {
            0 -> {
                val dialogImageUrl = token
                val viewModel = fragment.requireViewModel() as LeaseSigningViewModel
                // The action's token field carries docId, and its value field carries the string
                // received by invoke.
                viewModel.onAction(
                    PdfInputChanged(
                        token = docId,
                        value = dialogImageUrl
                    )
                )
            }
            1 -> {
                // The dialog is shown on the activity's fragment manager with an empty tag. The
                // string passed to invoke is forwarded as the signature's token, with submit
                // variant 0 here and 1 in the next branch.
                SignatureDialogFragment { bitmap ->
                    SignatureSubmitHandler(fragment, docId, token, 0)(bitmap.toPngDataUri())
                }.show(fragment.requireActivity().supportFragmentManager, "")
            }
            2 -> {
                SignatureDialogFragment { bitmap ->
                    SignatureSubmitHandler(fragment, docId, token, 1)(bitmap.toPngDataUri())
                }.show(fragment.requireActivity().supportFragmentManager, "")
            }
            else -> {
                val imageUrl = token
                val viewModel = fragment.requireViewModel() as LeaseSigningViewModel
                viewModel.onAction(
                    WebInputChanged(
                        token = docId,
                        value = imageUrl
                    )
                )
            }
        }
    }
}

/** The drawn signature as the server takes it: a PNG data URI (as SignatureUploadUseCase sends it). */
private fun android.graphics.Bitmap.toPngDataUri(): String {
    val out = java.io.ByteArrayOutputStream()
    compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out)
    return "data:image/png;base64," + android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.DEFAULT)
}
