/*
 * Page action for a signature change in a PDF document; token may be null, value may not.
 */
package app.signature.document

import com.mobile.whitelabel.models.user.tenant.signature.SignatureResponse

data class PdfSignatureChanged(val token: String?, val value: SignatureResponse) : PageAction()
