package attachment.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import attachments.copy.DownloadFileUseCase
import downloadstate.DownloadProgress
import downloadstate.DownloadResult
import downloadstate.DownloadSuccess
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class DownloadViewModel constructor(
    private val downloadFileUseCase: DownloadFileUseCase
) : ViewModel() {

    /**
     * Starts as DownloadSuccess with "0" so collectors get a value before any download runs.
     */
    private val downloadStatus = MutableStateFlow<Pair<DownloadResult, String>>(Pair(DownloadSuccess, "0"))
    val downloadStatusFlow: StateFlow<Pair<DownloadResult, String>> = downloadStatus

    private val downloadJobs = HashMap<Int, kotlinx.coroutines.Job>()

    /** Ids (as strings) of the files whose download has started and not yet ended. */
    val getPendingRequests: MutableList<String> = mutableListOf()
    private val pendingRequests = mutableListOf<DownloadRequest>()

    fun downloadRequest(fileId: Int, fileUrl: String, destination: File, fileName: String) {
        // Launched in viewModelScope, so the download is cancelled when the ViewModel is cleared.
        getPendingRequests.add(fileId.toString())
        val running = downloadJobs[fileId]?.takeIf { it.isActive }
        val job = viewModelScope.launch(running ?: EmptyCoroutineContext) {
            downloadFileUseCase.startDownload(fileId, fileUrl, destination, fileName).collect {
                @Suppress("UNCHECKED_CAST")
                val status = it as Pair<DownloadResult, String>
                if (status.first !is DownloadProgress) getPendingRequests.remove(status.second)
                downloadStatus.value = status
            }
        }
        // Keyed by fileId; a later request for the same id runs as a child of the earlier job's entry.
        downloadJobs[fileId] = running ?: job
    }

    /** Stops every running download; the screen that owns them is going away. */
    fun cancel() {
        downloadJobs.values.forEach { it.cancel() }
        downloadJobs.clear()
        pendingRequests.clear()
        getPendingRequests.clear()
    }

    /** A download asked for while another one runs. */
    data class DownloadRequest(val fileId: Int, val fileUrl: String, val destination: File, val fileName: String)

}
