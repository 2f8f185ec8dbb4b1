/*
 * Makes sure every stamp image and source PDF named in the request list is present in the app
 * cache dir, and downloads only files that are missing or empty. It then emits one CachedFiles to
 * the collector, holding a token-to-file map for stamps and a docId-to-file map for PDFs. Stamps
 * are handled before PDFs, one request at a time. Each startDownload flow is collected to its end
 * before the next request starts, so the emit comes only after every needed download has run.
 */
package app.lease.signing2

import com.mobile.whitelabel.models.documents.CachedFiles
import com.mobile.whitelabel.models.documents.DownloadRequest
import java.io.File

class CacheDownloadFlow(
    private val requests: ArrayList<DownloadRequest>,
    private val viewModel: LeaseSigningViewModel,
) {

    suspend fun emitCachedFiles(collector: kotlinx.coroutines.flow.FlowCollector<com.mobile.whitelabel.models.documents.CachedFiles>) {
        val signatures = mutableMapOf<String, File>()
        val pdfs = mutableMapOf<String, File>()

        // Duplicate tokens are dropped, so each token gives one map entry, and that entry points
        // at the cache file whether or not a download was needed.
        requests.filterIsInstance<DownloadRequest.StampPng>()
            .distinctBy { it.token }
            .forEach { stamp ->
                val stampId = stamp.token.hashCode().toString()
                val stampFileName = "sign_${stamp.token}.png"
                val file = File(viewModel.appCacheDir, "${stampId}_$stampFileName")
                // A file that exists but has zero length counts as missing, so an empty file is
                // fetched again.
                if (!file.exists() || file.length() == 0L) {
                    viewModel.downloadFileUseCase.startDownload(
                        id = stampId.toInt(),
                        url = stamp.imageUrl,
                        destination = viewModel.appCacheDir,
                        fileName = stampFileName
                    ).collect { }
                }
                signatures[stamp.token] = file
            }

        requests.filterIsInstance<DownloadRequest.SourcePdf>()
            .distinctBy { it.docId }
            .forEach { pdfDoc ->
                val cleanName = pdfDoc.title.replace(Regex("[^\\w\\-]+"), "_")
                // The id is the docId hash written as a decimal string, so the toInt() below
                // always parses it back, even for a negative hash such as "-42".
                val pdfId = pdfDoc.docId.hashCode().toString()
                val pdfFileName = "${cleanName}_${pdfDoc.docId}.pdf"
                val file = File(viewModel.appCacheDir, "${pdfId}_$pdfFileName")
                if (!file.exists() || file.length() == 0L) {
                    viewModel.downloadFileUseCase.startDownload(
                        id = pdfId.toInt(),
                        url = pdfDoc.pdfUrl,
                        destination = viewModel.appCacheDir,
                        fileName = pdfFileName
                    ).collect { }
                }
                pdfs[pdfDoc.docId] = file
            }

        collector.emit(CachedFiles(signatures, pdfs))
    }
}
