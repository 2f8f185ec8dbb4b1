/*
 * Wraps the list of patched lease documents carried as notices.
 */
package com.mobile.whitelabel.models.documents.noticesrequest

import com.mobile.whitelabel.models.leases.signature.temppatched.LeaseDocumentPatched

data class NoticesAttributes(
    val notices: List<LeaseDocumentPatched>
)
