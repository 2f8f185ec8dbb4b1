/*
 * Page action for a signature change in an HTML document; only the token may be null.
 */
package app.signature.document

import com.mobile.whitelabel.models.user.tenant.signature.SignatureResponse

data class WebSignatureChanged(val token: String?, val value: SignatureResponse) : PageAction()
