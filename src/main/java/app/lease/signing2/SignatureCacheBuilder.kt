/*
 * Makes sure a signature PNG for each distinct token in files is in the app cache dir, and
 * downloads missing or empty ones one at a time. It then emits a single list of DownloadedFile
 * records that carry each file's absolute path.
 */
package app.lease.signing2

import app.pdf2.DownloadedFile
import java.io.File

class SignatureCacheBuilder(
    private val files: List<DownloadedFile>,
    private val viewModel: LeaseSigningViewModel,
) {

    suspend fun emitDownloadedFiles(collector: kotlinx.coroutines.flow.FlowCollector<List<DownloadedFile>>) {
        val downloaded = mutableListOf<DownloadedFile>()
        
        // Only the first entry per token is kept, so the emitted list has one record per token,
        // with that entry's fieldKey and imageUrl.
        files.distinctBy { it.token }
            .forEach { sub ->
                val subId = sub.token.hashCode().toString()
                val subFileName = "sign_${sub.token}.png"
                val file = File(viewModel.appCacheDir, "${subId}_$subFileName")
                if (!file.exists() || file.length() == 0L) {
                    viewModel.downloadFileUseCase.startDownload(
                        id = subId.toInt(),
                        url = sub.imageUrl,
                        destination = viewModel.appCacheDir,
                        fileName = subFileName
                    ).collect { }
                }
                downloaded += DownloadedFile(
                    fieldKey = sub.fieldKey,
                    token = sub.token,
                    imageUrl = sub.imageUrl,
                    pathToFile = file.absolutePath
                )
            }
        collector.emit(downloaded)
    }
}
