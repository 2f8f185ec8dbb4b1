/*
 * Builds many small callbacks from one Function1 class by switching on an integer kind, with the
 * two values captured at construction and the call argument each cast to the types that branch
 * expects. The branches show an error dialog, signal a channel when a file name matches, hit-test
 * a tap on a stamped PDF page against field boxes to open the matching signing action, or wire a
 * TextView to a website or phone number. Every branch returns Unit, so callers get only the side
 * effect.
 */
package app.changeemail

import android.widget.TextView


import app.dialog.actions.DialogPresenter
import app.form.DialogContentLambda
import app.lease.signing2.LeaseSigningViewModel
import app.lease.signing2.SignatureInputHandler
import app.pdf.StampedPdfBuilder
import app.pdf.DocumentElementsMappings
import app.pdf2.PdfBboxElement
import app.pdf2.PdfStamp
import app.signature.document.ToggleFlagAction
import app.signature.document.WizardState


import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.extension.setupOpenWebsite
import com.mobile.whitelabel.base.extension.setupPhone
import com.mobile.whitelabel.base.extension.show
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.leases.signature.LeaseDocumentElement
import com.mobile.whitelabel.models.utility.UtilityItemProvider
import com.mobile.whitelabel.presentation.main.more.settings.email.change.ChangeEmailFragment
import com.mobile.whitelabel.presentation.main.more.utilities.view.ZenvoLinViewFragment
import com.tenantcloud.tenant.R


import java.io.File

import unnamed.DocumentElementRenderer

/**
 * A single Function1 whose behaviour is picked by kind. first and second are fixed when the
 * instance is built, and value arrives on each call. Every branch casts them to fixed types, so
 * pairing a kind with values of other types throws ClassCastException on invoke.
 */
class DispatchingLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> run {
                val fragment = first as ChangeEmailFragment
                val result = second as Res.ERROR<*>
                // The argument must be an ErrorResponse or this cast throws, yet the dialog shows
                // the error held by the captured Res.ERROR instead.
                value as ErrorResponse
                fragment.showDialog(result.error); Unit
            }
            1 -> run {
                val file = first as File
                val channel = second as kotlinx.coroutines.channels.SendChannel<Unit>
                // Matching is by exact name: for a file named a.pdf only the value a.pdf sends,
                // and null never matches; trySend does not suspend, and a failed send to a full or
                // closed channel is dropped.
                val name = value as String?
                if (name == file.name) channel.trySend(Unit); Unit
            }
            2 -> run {
                val builder = first as StampedPdfBuilder
                val elements = second as ArrayList<PdfBboxElement>
                val stamp = value as PdfStamp
                // Stamp pages count from zero while box pages count from one, so pageIndex 0 is
                // compared with page 1.
                val pageNumber = stamp.pageIndex + 1
                val x = stamp.x
                val y = stamp.y
                val listener = builder.documentsListener
                // Box edges are inclusive: a box at x 10 with width 20 accepts any x from 10 to
                // 30, and where boxes overlap the first in list order wins.
                val element = elements.firstOrNull { bbox ->
                    pageNumber == bbox.page &&
                            bbox.x <= x && x <= bbox.x + bbox.width &&
                            bbox.y <= y && y <= bbox.y + bbox.height
                }
                val fieldKey = element?.fieldKey
                // With no hit the key is null and the selector is -1, so nothing happens;
                // otherwise element is non-null because the key came from it, and mapped values 1
                // and 2 both open the sign dialog.
                when (fieldKey?.let { DocumentElementsMappings.`$SwitchMap$com$mobile$whitelabel$enums$DocumentElements`[it.ordinal] } ?: -1) {
                    1 -> {
                        listener.showSignDialog(element!!.token)
                    }
                    2 -> {
                        listener.showSignDialog(element!!.token)
                    }
                    3 -> {
                        listener.requireViewModel().onAction(ToggleFlagAction(element!!.token))
                    }
                    4 -> {
                        val token = element!!.token
                        // The current UI state must be a WizardState or the cast throws; its
                        // document's elements are searched by token for the prefilled text and
                        // length limit, both null when no element matches.
                        val leaseDocumentElementsList = ((listener.requireViewModel() as LeaseSigningViewModel)
                            .uiState
                            .value as WizardState).currentDocument.elements
                        val foundItem = leaseDocumentElementsList.find {
                            (it as LeaseDocumentElement).token == token
                        } as LeaseDocumentElement?
                        val dialogPresenter = listener.dialog
                        val initialValue = foundItem?.prefilledValue?.let { DocumentElementRenderer.extractText(it) }
                        val limit = foundItem?.limit
                        val listener2 = SignatureInputHandler(listener, token, 0)
                        val holder = (dialogPresenter as DialogPresenter).holder
                        val sheetState = holder
                        // Only one provide-info sheet may be shown at a time
                        if (!sheetState.bottomSheet.isShowing) {
                            // The new dialog replaces the stored one on the holder, so later taps
                            // see it as showing and open no second sheet until it is dismissed.
                            sheetState.bottomSheet = EdgeToEdgeBottomSheetDialog(holder.context, sheetState.theme)
                            sheetState.bottomSheet.show(
                                R.layout.dialog_provide_info,
                                DialogContentLambda(limit, initialValue, listener2, 10)
                            )
                        }
                    }
                }
                Unit
            }
            5 -> run {
                val provider = first as UtilityItemProvider
                val fragment = second as ZenvoLinViewFragment
                val view = value as TextView
                // Kinds 5 and 6 only set up the TextView with the fragment's dialog; the website
                // comes from the provider, the phone from the captured string.
                view.setupOpenWebsite(provider.website, fragment.dialog); Unit
            }
            6 -> run {
                val phone = first as String
                val fragment = second as ZenvoLinViewFragment
                val view = value as TextView
                view.setupPhone(phone, fragment.dialog); Unit
            }
            // The kinds moved to DispatchingLambdaLibraryCopies give nothing here.
            else -> Unit
        }
    }
}
