/*
 * Implements a three-argument function that picks its behaviour by kind, and every branch returns
 * Unit. Kinds 3, 11 and 12 store upload limits on a file-upload fragment and then open a picker.
 * Kinds 3 and 12 use the media chooser dialog, and kind 11 launches a content intent limited to
 * PDF. Kind 4 passes a Throwable to an ActionLambda. Any other kind treats the target as a
 * ChatFragment and either opens a link or adds a clickable span to a SpannableString. Arguments of
 * the wrong type, or a null where Int, Throwable or Boolean is expected, throw at the casts.
 */
package app.pdf

import android.content.Intent
import android.text.SpannableString
import app.callbacks.ActionLambda
import com.mobile.whitelabel.base.extension.addClickableSpan
import com.mobile.whitelabel.base.files.BaseFileUploadFragment
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.enums.TransactionFragmentsTypes
import com.mobile.whitelabel.models.media.FileLimit
import com.mobile.whitelabel.models.payments.checkout.CheckoutResponse
import com.mobile.whitelabel.presentation.main.application.sections.attachments.edit.AttachmentsEditFragment
import com.mobile.whitelabel.presentation.main.application.sections.documets.edit.DocumentsToFillOutViewFragment
import com.mobile.whitelabel.presentation.main.applications.lanvozo.form.LanvoZoFormFragment
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment
import com.mobile.whitelabel.presentation.main.rent.invoices.InvoicesFragment
import com.tenantcloud.tenant.R
import app.form.ResidenceFormAdapter
import app.forms.ResidenceForm
import functions.TriFunction
import app.events.AppHelpers
import navigation.NavigationHelper
import rent.ActionToTransactions

// Moved out of SwitchFunction3.kt unchanged (the class renamed): the kinds no caller builds (3, 4, 11,
// 12 and the else branch). SwitchFunction3 keeps the kinds its callers build (1, 7).
class SwitchFunction3Unbuilt(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : TriFunction<Any?, Any?, Any?, Any?> {

    /**
     * Takes kind first and throws the extra argument away, so (3, fragment, x) works the same as
     * (fragment, 3).
     */
    constructor(kind: Int, target: Any?, extra: Any?) : this(target, kind)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            3 -> {
                val fragment: BaseFileUploadFragment<*, *> = target as DocumentsToFillOutViewFragment
                p1 as Int
                p2 as Int
                p3 as Int
                // p1 and p3 build one OTHER FileLimit and p2 becomes uploadFiles. For example, a
                // call with (5, 2, 10) stores FileLimit(OTHER, 5, 10) and sets uploadFiles to 2.
                fragment.fileLimits = listOf(FileLimit(FileTypes.OTHER, p1, p3))
                fragment.uploadFiles = p2
                // Both fields are set before the dialog opens, so the new values are already in
                // place when it shows.
                fragment.showMediaChooserDialog()
                return Unit
            }
            4 -> {
                // Kind 4 uses only p1, which must be a non-null Throwable; p2 and p3 are ignored.
                val action = target as ActionLambda
                p1 as Throwable
                action.invoke(p1)
                return Unit
            }
            11 -> {
                val fragment: BaseFileUploadFragment<*, *> = target as LanvoZoFormFragment
                p1 as Int
                p2 as Int
                p3 as Int
                // Stores the same limits as kind 3, but here they are set before the intent is
                // launched instead of before a dialog.
                fragment.fileLimits = listOf(FileLimit(FileTypes.OTHER, p1, p3))
                fragment.uploadFiles = p2
                val fileResult = fragment.fileResult
                val intent = Intent()
                intent.setAction(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf"))
                // The intent is launched through the fragment's own fileResult launcher with no
                // launch options.
                fileResult.launch(intent, null)
                return Unit
            }
            // Kind 12 does the same as kind 3, but the target must be an AttachmentsEditFragment.
            12 -> {
                val fragment: BaseFileUploadFragment<*, *> = target as AttachmentsEditFragment
                p1 as Int
                p2 as Int
                p3 as Int
                fragment.fileLimits = listOf(FileLimit(FileTypes.OTHER, p1, p3))
                fragment.uploadFiles = p2
                fragment.showMediaChooserDialog()
                return Unit
            }
            else -> {
                // Every kind except 3, 4, 11 and 12 lands in this branch. An unexpected kind is
                // therefore not rejected here; it fails only when target is not a ChatFragment.
                val fragment = target as ChatFragment
                p1 as SpannableString
                // The cast can only check Pair<*, *> because generic types are erased at run time.
                // The elements are cast to String only where they are used.
                p2 as Pair<*, *>
                p3 as Boolean
                // When p3 is true, the link in p2.first is opened. Otherwise a clickable span for
                // p2.second is added to p1 in the base_brook colour; a click opens the link in p2.first.
                if (p3) {
                    // requireContext throws IllegalStateException if the fragment is detached when
                    // the link is opened.
                    val context = fragment.requireContext()
                    val claimId = p2.first as String
                    AppHelpers.openLink(context, claimId, fragment.dialog)
                } else {
                    // The colour is looked up now, but p2.first is cast and requireContext is
                    // called only when the span is clicked. A non-String first, or a fragment
                    // detached by then, therefore fails at click time rather than here.
                    p1.addClickableSpan((p2.second as String) to { AppHelpers.openLink(fragment.requireContext(), p2.first as String, fragment.dialog) }, color = fragment.requireContext().getColor(R.color.base_brook))
                }
                return Unit
            }
        }
    }
}
