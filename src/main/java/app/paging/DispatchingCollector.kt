package app.paging

import com.mapbox.common.MapboxOptions
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mobile.whitelabel.base.config.Config
import com.mobile.whitelabel.enums.UploadFileTypes
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.documents.CachedFiles
import com.mobile.whitelabel.models.leases.signature.LeaseDocument
import com.mobile.whitelabel.models.leases.signature.LeaseDocumentElement
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlin.text.Regex
import leasedocs.DocumentSourceType
import leasedocs.HtmlContent
import leasedocs.HtmlDownload
import leasedocs.LeaseSigningUiState
import leasedocs.PdfContent
import leasedocs.PdfDownload
import leasedocs.SigningDocument
import app.lease.signing2.LeaseSigningViewModel
import location.CustomLocationProvider
import maps.StyleLoadedListener
import settings.SettingsValueSource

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

            0 -> {
                val target = target as FlowCollector<List<AttachmentData>>
                val param = param as UploadFileTypes
                // When no attachment matches, an empty list is still emitted downstream.
                val filteredList = (value as List<AttachmentData>).filter { attachment ->
                    attachment.data?.type == param.value
                }
                target.emit(filteredList)
            }

            // Kinds 1 to 12 and 14 to 16 were library code merged into this class (paging's page fetcher,
            // load states, remote mediator and page events, compose animations, snapshot lists and
            // interactions); no app code builds them, and they are kept in DispatchingCollectorLibraryCopies,
            // with loadPages and retryLoad, outside the build.
            13 -> {
                val point = value as Point
                val provider = target as CustomLocationProvider
                provider.consumer?.onLocationUpdated(point)
            }

            17 -> {
                // The token is assigned before loadStyle so the style request made by the map uses
                // it.
                MapboxOptions.accessToken = value as String
                val fragment = target as MapFragment
                (param as MapView).getMapboxMap().loadStyle(Config.mapboxStyle, StyleLoadedListener(fragment, 3))
            }

            18 -> {
                (target as FlowCollector<String>).emit((param as SettingsValueSource).currentValue())
            }

            else -> {
                val target = target as LeaseSigningViewModel
                val param = param as List<LeaseDocument>
                val cached = value as CachedFiles

                // Repeats until uiState.i accepts the write; each pass re-reads the state and
                // rebuilds every document, so the deletes below also run again on each pass.
                while (true) {
                    val currentState = target.uiState.value as LeaseSigningUiState
                    val cachedStampsData = cached.stampsByToken

                    val mergedDorcs = param.map { doc ->
                        val mergedElements = doc.elements?.map { element ->
                                val token = element.token
                                // Elements with no token, or with no cached stamp for their token,
                                // are passed on unchanged.
                                val path = if (token != null) cachedStampsData[token] else null

                                if (path != null){
                                    element.copy(absolutePath = path.absolutePath)
                                }else{
                                    element
                                }
                            }
                        doc.copy(elements = mergedElements)
                    }

                    val leaseStampsDir = target.appCacheDir

                    val uiDocs = mergedDorcs.map { uiDoc ->

                        if (uiDoc.sourceType != "uploaded_file") {
                            SigningDocument(
                                docId = uiDoc.id,
                                sourceType = DocumentSourceType.HTML,
                                name = uiDoc.name ?: "",
                                elements = uiDoc.elements ?: emptyList<LeaseDocumentElement>(),
                                content = HtmlContent(uiDoc.content ?: ""),
                                download = HtmlDownload(uiDoc.content ?: ""),
                            )
                        } else {
                            // Every "uploaded_file" document needs a cached PDF. One missing entry
                            // throws IllegalStateException and no document list is stored for this
                            // emission.
                            val pdfFile = cached.pdfByDocId[uiDoc.id]
                                ?: error("Missing cached PDF for docId=${uiDoc.id}. Make sure cacheFiles() downloads PDFs.")

                            // Runs of characters other than letters, digits, underscore and hyphen
                            // become one "_". For example, "My Lease.v2" gives
                            // "My_Lease_v2_lease_stamped.pdf". A null name falls back to the id.
                            // Names that differ only in punctuation map to the same file.
                            val stampedName =
                                (uiDoc.name ?: uiDoc.id).replace(Regex("[^\\w\\-]+"), "_") + "_lease_stamped.pdf"

                            val stampedFile = File(leaseStampsDir, stampedName)

                            // Clears any stamped file left at this path before the download target
                            // is handed to the UI state.
                            if (stampedFile.exists())
                                stampedFile.delete()

                            SigningDocument(
                                docId = uiDoc.id,
                                sourceType = DocumentSourceType.PDF,
                                name = uiDoc.name ?: "",
                                elements = uiDoc.elements ?: emptyList<LeaseDocumentElement>(),
                                content = PdfContent(pdfFile.absolutePath),
                                download = PdfDownload(stampedFile.absolutePath),
                            )
                        }
                    }

                    // Exits only when i returns true. On false the new state is rebuilt from a
                    // freshly read value, so requestDocumentsEpoch goes up by exactly one per
                    // accepted write.
                    if (target.uiState.i(
                            currentState,
                            currentState.copy(documents = param, docs = uiDocs, requestDocumentsEpoch = currentState.requestDocumentsEpoch + 1)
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
