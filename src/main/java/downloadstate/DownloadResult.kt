package downloadstate

/**
 * The states a file download passes through, each paired with the file id by the download flows
 * (BaseDownloadUseCase, FileDownloader): progress in percent, success, or the error that ended it.
 */
sealed class DownloadResult

class DownloadProgress(val progress: Int) : DownloadResult()

object DownloadSuccess : DownloadResult()

class DownloadError(val error: Throwable) : DownloadResult() {
    /** The same error; the chat screens read it under this name. */
    val ex: Throwable get() = error
}
