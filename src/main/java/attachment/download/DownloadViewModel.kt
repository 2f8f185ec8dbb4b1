package attachment.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import attachments.copy.DownloadFileUseCase
import downloadstatus.DownloadStatus
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DownloadViewModel constructor(
    private val downloadFileUseCase: DownloadFileUseCase
) : ViewModel() {

    /**
     * Starts as DownloadSuccess with "0" so collectors get a value before any download runs.
     */
    private val downloadStatus = MutableStateFlow<Pair<DownloadStatus, String>>(Pair(DownloadStatus.DownloadSuccess, "0"))
    val downloadStatusFlow: StateFlow<Pair<DownloadStatus, String>> = downloadStatus

    private val downloadJobs = HashMap<Int, kotlinx.coroutines.Job>()
    private val pendingRequests = mutableListOf<DownloadRequest>()

    fun downloadRequest(fileId: Int, fileUrl: String, destination: File, fileName: String) {
        // Launched in viewModelScope, so the download is cancelled when the ViewModel is cleared.
        val job = viewModelScope.launch {
            downloadFileUseCase.newInstance(fileId, fileUrl, destination, fileName).downloadFile()
        }
        // Keyed by fileId, so a later request for the same id overwrites the earlier job's entry.
        downloadJobs[fileId] = job
    }

}
