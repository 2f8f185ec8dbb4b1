package app.task

import android.graphics.SurfaceTexture
import android.view.Surface
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.extension.show
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.DocumentsFragment
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogPresenter
import app.dialog.actions.ShowDialogAction
import app.signature.document.WebSignatureChanged
import app.lease.signing2.LeaseSigningViewModel
import app.lease.signing2.SignatureInputHandler

/**
 * Runs one of several small tasks, chosen by [kind], on [first] and [second].
 */
public class DispatchRunnable(val kind: Int,
                              val first: Any?,
                              val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            // Kinds 0 to 6, 8, 9 and 11 were library code merged into this class (media3's audio manager
            // lookup, dagger's single-provide and set factories, CameraX listener, capture-request and
            // use-case bookkeeping, a prioritised executor task); no app code builds them, and they are kept
            // in DispatchRunnableLibraryCopies, outside the build.
            7 -> {
                val surface = first as Surface
                val texture = second as SurfaceTexture
                surface.release()
                texture.release()
            }
            10 -> {
                val fragment = first as DocumentsFragment
                val documentId = second as String
                val signatureResponse = (fragment.requireViewModel() as LeaseSigningViewModel).signatureResponse
                if (signatureResponse != null) {
                    fragment.requireViewModel().onAction(WebSignatureChanged(documentId, signatureResponse))
                } else {
                    val dialog = fragment.dialog
                    val listener: SignatureInputHandler = SignatureInputHandler(fragment, documentId, 2)
                    val presenter = dialog as DialogPresenter
                    val state = presenter.holder
                    // Only open the initials sheet when none is showing yet
                    if (!state.bottomSheet.isShowing) {
                        state.bottomSheet = EdgeToEdgeBottomSheetDialog(state.context, state.theme)
                        state.bottomSheet.show(R.layout.dialog_initials, ShowDialogAction(listener, 0))
                    }
                }
            }
            // The else branch (a Callable run with a completion callback, library code) is kept in
            // DispatchRunnableLibraryCopies too; no app code builds another kind.
        }
    }
}
