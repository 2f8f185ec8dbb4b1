package app.signature.document

import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.enums.DocumentElements
import com.mobile.whitelabel.enums.LeaseAssigneeType
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.leases.signature.LeaseDocument
import unnamed.DocumentElementRenderer

/**
 * Immutable wizard state: the source lease documents, their working copies
 * and the index of the document currently shown.
 */
internal data class WizardState(
    val sourceDocuments: List<LeaseDocument>,
    val documents: List<Document>,
    val currentIndex: Int,
    val navigationVersion: Long,
    val patchingVersion: Long,
    val lease: Lease?
) {
    /**
     * Throws IndexOutOfBoundsException when currentIndex is outside documents, including an empty
     * list.
     */
    val currentDocument: Document get() = documents[currentIndex]

    // Rebuild the source LeaseDocuments with the elements of the document paired by index.
    fun buildLeaseDocuments(): ArrayList<LeaseDocument> {
        val leaseDocuments = ArrayList<LeaseDocument>(minOf(sourceDocuments.size, documents.size))
        // zip pairs by position and stops at the shorter list, so extra entries are dropped.
        for ((leaseDocument, document) in sourceDocuments.zip(documents)) {
            leaseDocuments.add(leaseDocument.copy(elements = document.elements))
        }
        return leaseDocuments
    }

    // True when every supported field assigned to the current tenant as receiver has a value.
    fun areReceiverFieldsComplete(): Boolean {
        val receiverFields = currentDocument.elements
            .filter {
                // Only fields assigned to the current tenant count; other receivers' fields are
                // ignored.
                it.assigneeType == LeaseAssigneeType.RECEIVER &&
                        it.assigneeId == it.assigneeIdCurrentTenant
            }
        val supportedFields = receiverFields
            .filter {
                it.fieldKey in listOf(
                    DocumentElements.TEXT,
                    DocumentElements.NUMBER,
                    DocumentElements.DATE
                )
            }
        // With no supported receiver fields there is nothing to fill, so the document counts as
        // complete.
        if (supportedFields.isEmpty()) return true

        return supportedFields.all {
            it.prefilledValue?.let(DocumentElementRenderer::extractText).isNotNullAndEmptyAndBlank()
        }
    }
}
