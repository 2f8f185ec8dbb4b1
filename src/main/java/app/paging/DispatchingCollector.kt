package app.paging

import com.mobile.whitelabel.models.documents.CachedFiles
import com.mobile.whitelabel.models.leases.signature.LeaseDocument
import com.mobile.whitelabel.models.leases.signature.LeaseDocumentElement
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlin.text.Regex
import app.signature.document.DocumentFormatType
import app.signature.document.Html
import app.signature.document.PatchedHtml
import app.signature.document.WizardState
import app.signature.document.Pdf
import app.signature.document.StampedPdf
import app.signature.document.Document
import app.lease.signing2.LeaseSigningViewModel

/**
 * Flow collector that runs one of several collection steps, chosen by [type].
 */
class DispatchingCollector(
    val type: Int,
    val target: Any?,
    val param: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {

            // Kinds 1 to 12 and 14 to 16 were library code merged into this class (paging's page fetcher,
            // load states, remote mediator and page events, compose animations, snapshot lists and
            // interactions); no app code builds them, and they are kept in DispatchingCollectorLibraryCopies,
            // with loadPages and retryLoad, outside the build.
            // Kinds 0, 13, 17 and 18 (attachment filter, map location and style, settings value) are
            // built by no code; they are kept in DispatchingCollectorUncalled, outside the build.

            else -> {
                val target = target as LeaseSigningViewModel
                val param = param as List<LeaseDocument>
                val cached = value as CachedFiles

                // Repeats until uiState.compareAndSet accepts the write; each pass re-reads the state and
                // rebuilds every document, so the deletes below also run again on each pass.
                while (true) {
                    val currentState = target.uiState.value as WizardState
                    val cachedStampsData = cached.stampsByToken

                    val mergedDorcs = param.map { doc ->
                        val mergedElements = doc.elements?.map { element ->
                                val token = element.token
                                // Elements with no token, or with no cached stamp for their token,
                                // are passed on unchanged.
                                val path = if (token != null) cachedStampsData[token] else null

                                if (path != null){
                                    element.copy(image = path.absolutePath)
                                }else{
                                    element
                                }
                            }
                        doc.copy(elements = mergedElements)
                    }

                    val leaseStampsDir = target.appCacheDir

                    val uiDocs = mergedDorcs.map { uiDoc ->

                        if (uiDoc.sourceType != "uploaded_file") {
                            Document(
                                id = uiDoc.id,
                                type = DocumentFormatType.HTML,
                                title = uiDoc.name ?: "",
                                elements = uiDoc.elements ?: emptyList<LeaseDocumentElement>(),
                                source = Html(uiDoc.content ?: ""),
                                output = PatchedHtml(uiDoc.content ?: ""),
                            )
                        } else {
                            // Every "uploaded_file" document needs a cached PDF. One missing entry
                            // throws IllegalStateException and no document list is stored for this
                            // emission.
                            val pdfFile = cached.pdfByDocId[uiDoc.id]
                                ?: error("Missing cached PDF for docId=${uiDoc.id}. Make sure cacheFiles() downloads PDFs.")

                            // Runs of characters other than letters, digits, underscore and hyphen
                            // become one "_". For example, "My Lease.v2" with id "42" gives
                            // "My_Lease_v2_42_lease_stamped.pdf". A null name falls back to the id.
                            // The document id is part of the name, so each document gets its own file.
                            val stampedName =
                                (uiDoc.name ?: uiDoc.id).replace(Regex("[^\\w\\-]+"), "_") + "_" +
                                    "${uiDoc.id}".replace(Regex("[^\\w\\-]+"), "_") + "_lease_stamped.pdf"

                            val stampedFile = File(leaseStampsDir, stampedName)

                            // Clears any stamped file left at this path before the download target
                            // is handed to the UI state.
                            if (stampedFile.exists())
                                stampedFile.delete()

                            Document(
                                id = uiDoc.id,
                                type = DocumentFormatType.PDF,
                                title = uiDoc.name ?: "",
                                elements = uiDoc.elements ?: emptyList<LeaseDocumentElement>(),
                                source = Pdf(pdfFile.absolutePath),
                                output = StampedPdf(stampedFile.absolutePath),
                            )
                        }
                    }

                    // Exits only when compareAndSet returns true. On false the new state is rebuilt from a
                    // freshly read value, so navigationVersion goes up by exactly one per
                    // accepted write.
                    if (target.uiState.compareAndSet(
                            currentState,
                            currentState.copy(sourceDocuments = param, documents = uiDocs, navigationVersion = currentState.navigationVersion + 1)
                        )
                    )
                        break

                }
            }
        }
    }

    // loadPages and retryLoad (paging's retry of failed loads, library code) are kept in
    // DispatchingCollectorLibraryCopies.
}
