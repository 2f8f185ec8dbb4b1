/*
 * Downloads a file by URL through the base download use case. startDownload records the URL and
 * starts the base flow, and fetchBody reads the response body for that URL from the files API
 * service.
 */
package attachments.copy

import com.mobile.whitelabel.base.usecase.download.BaseDownloadUseCase

import files.FilesApiHolder

import java.io.File

import okhttp3.ResponseBody

import kotlinx.coroutines.flow.Flow

class DownloadFileUseCase(
    private val downloadFileRepository: FilesApiHolder
) : BaseDownloadUseCase() {

    /**
     * Set only by startDownload, so fetchBody before any startDownload throws on the uninitialized
     * lateinit.
     */
    private lateinit var url: String

    fun startDownload(id: Int, url: String, destination: File, fileName: String): Flow<*> {
        this.url = url
        return invoke(id.toString(), destination, fileName)
    }

    override suspend fun fetchBody(): ResponseBody {
        return downloadFileRepository.filesApiService.downloadFile(url)
    }
}
