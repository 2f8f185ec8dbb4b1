package app.signature.document

import com.bumptech.glide.d_2
import com.mobile.whitelabel.models.user.tenant.signature.SignatureResponse

/**
 * Unlike PdfInputChanged, the signature value is non-null; only token may be null.
 */
data class PdfSignatureChanged(val token: String?, val value: SignatureResponse) : d_2()
