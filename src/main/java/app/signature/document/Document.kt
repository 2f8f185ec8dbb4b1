/*
 * Working copy of one lease document, whose elements WizardState writes back into the source
 * LeaseDocument at the same list position.
 */
package app.signature.document

import com.mobile.whitelabel.models.leases.signature.LeaseDocumentElement
import output.DocumentOutput

internal data class Document(
    val id: String,
    val type: DocumentFormatType,
    val title: String,
    val elements: List<LeaseDocumentElement>,
    val source: DocumentSource,
    val output: DocumentOutput?
)
