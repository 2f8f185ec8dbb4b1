/*
 * Runs one of several suspend steps, chosen by an integer tag, after casting the stored view model
 * and input to the types that step needs. Tags 3 and 4 pass favorites to use cases. Tag 5 forwards
 * download status events to an EventCollector. Tag 6 turns lease documents into download requests
 * and collects the resulting cached-file flow.
 */
package app.session

import android.util.Log
import app.paging.DispatchingCollector
import com.mobile.whitelabel.database.entity.Favorite
import com.mobile.whitelabel.models.documents.DownloadRequest
import com.mobile.whitelabel.models.leases.signature.LeaseDocument
import attachment.download.DownloadViewModel
import favorites2.FavoritesViewModel
import app.home.sections.EventCollector
import app.lease.signing2.CacheDownloadFlow
import app.lease.signing2.LeaseSigningViewModel
import app.lease.signing.LeaseSignatureViewModel
import kotlinx.coroutines.flow.flow

/**
 * Each tag expects specific viewModel and input types; a mismatch throws ClassCastException.
 */
class MultiStepCoroutine(private val tag: Int, private var viewModel: Any?, private val input: Any?) {

    // The tag selects which coroutine body runs; the receiver is not read. Tags 0 to 2, 7 and the
    // else branch (library code) are kept in MultiStepCoroutineLibraryCopies.
    suspend fun invokeSuspend(receiver: Any?): Any? {
        when (this.tag) {
            3 -> { (viewModel as FavoritesViewModel).insertFavoriteListUserCase.execute(input as List<Favorite>) }
            4 -> { (viewModel as FavoritesViewModel).localAddFavoriteUseCase.execute(input as Favorite) }
            5 -> {
                // Collecting this flow never completes.
                (viewModel as DownloadViewModel).downloadStatusFlow.collect(EventCollector(input as LeaseSignatureViewModel, 26))
            }
            6 -> { return this.leaseDocumentsStep(viewModel as LeaseSigningViewModel, input as List<LeaseDocument>) }
            else -> throw IllegalArgumentException("tag $tag")
        }
        return Unit
    }

    /**
     * Builds one PDF request per uploaded document with a usable URL and one stamp request per
     * complete element, then streams them all through the download cache.
     */
    private suspend fun leaseDocumentsStep(vm: LeaseSigningViewModel, documents: List<LeaseDocument>): Any? {
        val uploadedDocuments = documents.filter { it.sourceType == "uploaded_file" }
        val pdfRequests = ArrayList<DownloadRequest.SourcePdf>()
        for (document in uploadedDocuments) {
            // Null and blank URLs both become null here, so such documents get no PDF request.
            val url = document.uploadedFileUrl?.takeUnless { it.isBlank() }
            if (url != null) {
                // A missing name falls back to the document id as the display name.
                pdfRequests.add(DownloadRequest.SourcePdf(document.id, document.name ?: document.id, url))
            }
        }
        val stampRequests = ArrayList<DownloadRequest.StampPng>()
        for (document in documents.filter { it.sourceType == "uploaded_file" }) {
            val elements = document.elements ?: emptyList()
            // Elements lacking any of fieldKey, token or image are dropped, so the non-null
            // assertions in the map cannot fail.
            val stamps = elements
                .filter { it.token != null && it.image != null && it.fieldKey != null }
                .map { DownloadRequest.StampPng(it.fieldKey!!, it.token!!, it.image!!) }
            stampRequests.addAll(stamps)
        }
        // PDF requests come before stamps. For example, one uploaded document with a blank URL and
        // two complete elements, plus one with a URL and no elements, gives one PDF request and
        // two stamp requests: three in all.
        val requests = pdfRequests + stampRequests
        // The flow is cold, so CacheDownloadFlow emits into this flow's collector only once
        // collect starts.
        flow { CacheDownloadFlow(ArrayList(requests), vm).emitCachedFiles(this) }.collect(DispatchingCollector(19, vm, documents))
        return Unit
    }
}
