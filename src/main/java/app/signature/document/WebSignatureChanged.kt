package app.signature.document

import com.bumptech.glide.d_2
import com.mobile.whitelabel.models.user.tenant.signature.SignatureResponse

/**
 * HTML counterpart of PdfSignatureChanged; value is required, token may be null.
 */
data class WebSignatureChanged(val token: String?, val value: SignatureResponse) : d_2()
