/*
 * A full-screen dialog where the user draws on a SignaturePad and passes the drawn bitmap to
 * onClick when Done is tapped. Cancel closes the dialog without calling onClick. Finishing a
 * stroke enables the Clear button and tints it with the primary colour. Clearing wipes the pad,
 * then disables the button and greys it out.
 */
package com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.dialog

import android.graphics.Bitmap
import android.os.Bundle
import com.github.gcacace.signaturepad.views.SignaturePad
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.base.dialog.BaseDialogFragment
import com.mobile.whitelabel.databinding.DialogSignatureBinding
import com.tenantcloud.tenant.R

/**
 * onClick is held only as a constructor argument, so an instance the system recreates gets the
 * default no-op lambda.
 */
class SignatureDialogFragment(
    val onClick: (Bitmap) -> Unit = {}
) : BaseDialogFragment<DialogSignatureBinding, EmptyViewModel>(
    EmptyViewModel::class
) {

    override fun getTheme() = R.style.AppTheme_FullScreen_Dialog

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The system restores the dialog (rotation, process restore) without its callback, where
        // Done would drop the signature: it closes, and the document's field opens the pad anew.
        if (savedInstanceState != null) return dismiss()
        requireBinding().toolbar.title.text = getString(R.string.e_signature)
        requireBinding().toolbar.cancel.setOnClickListener {
            dismiss()
        }
        requireBinding().clearButton.setOnClickListener {
            requireBinding().signaturePad.clear()
            requireBinding().clearButton.isEnabled = false
            requireBinding().clearButton.setColorFilter(requireContext().getColor(R.color.grey_9))
        }
        requireBinding().doneButton.setOnClickListener {
            // The bitmap is read from the pad when Done is tapped, so it holds whatever strokes
            // are on the pad at that moment.
            onClick(requireBinding().signaturePad.signatureBitmap)
            dismiss()
        }
        requireBinding().signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {
            }

            // onSigned only re-enables Clear, and onClear is empty, so the Clear button's own
            // listener has to disable the button after clearing.
            override fun onSigned() {
                requireBinding().clearButton.isEnabled = true
                requireBinding().clearButton.setColorFilter(requireContext().getColor(R.color.colorPrimary))
            }

            override fun onClear() {
            }
        })
    }
}
