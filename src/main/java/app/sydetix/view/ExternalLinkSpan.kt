/*
 * Draws a character range of a SpannableStringBuilder as an underlined link and, when tapped,
 * shows a warning dialog naming that text; confirming opens it through SydeTixTextUpdater case 1,
 * and cancelling dismisses dialogs through SydeTixSupplier case 1.
 */
package app.sydetix.view

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.mobile.whitelabel.presentation.main.more.pb.view.ViewSydeTixFragment
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogType

class ExternalLinkSpan(
    private val builder: SpannableStringBuilder,
    private val start: Int,
    private val end: Int,
    private val fragment: ViewSydeTixFragment
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The range is read at click time, so the dialog shows whatever the builder holds between
        // start and end at that moment.
        val link = builder.subSequence(start, end).toString()
        // Ask for confirmation before leaving the app for the link
        fragment.showDialog(
            title = fragment.requireContext().getString(R.string.dialog_open_external_link_title),
            message = fragment.requireContext().getString(R.string.dialog_open_external_link_body, link),
            dialogType = DialogType.WARNING,
            positiveFunction = { SydeTixTextUpdater(fragment, link, 1)() },
            negativeFunction = { SydeTixSupplier(fragment, 1)() }
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = fragment.requireActivity().getColor(R.color.base_brook)
        ds.isUnderlineText = true
    }
}
