/*
 * Pairs two SignatureItem entries, one for the signature and one for the initials, both
 * reassignable.
 */
package com.mobile.whitelabel.models.user.tenant.signature

import com.mobile.whitelabel.models.user.tenant.signature.response.SignatureItem

data class SignatureResponse(
    var signature: SignatureItem,
    var initials: SignatureItem
)
