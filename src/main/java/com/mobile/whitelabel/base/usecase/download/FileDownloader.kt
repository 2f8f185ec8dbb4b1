/*
 * Streams a response body into a file on the IO dispatcher. It emits a starting progress of 0,
 * then percentages as chunks are written, then success or an error. Each state is paired with the
 * file id.
 */
package com.mobile.whitelabel.base.usecase.download

import downloadstate.DownloadError
import downloadstate.DownloadProgress
import downloadstate.DownloadSuccess
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

object FileDownloader {
    fun copyBodyToFile(
        body: ResponseBody,
        outFile: File,
        fileId: String
    ): Flow<Pair<Any, String>> = flow {
        emit(DownloadProgress(0) to fileId)
        try {
            body.source().inputStream().use { input ->
                outFile.outputStream().use { output ->
                    val totalBytes = body.contentLength()
                    val buffer = ByteArray(BUFFER_SIZE)
                    var bytesRead = input.read(buffer)
                    var totalRead = 0L
                    // read returns -1 at end of stream, which ends the loop.
                    while (bytesRead >= 0) {
                        output.write(buffer, 0, bytesRead)
                        totalRead += bytesRead
                        bytesRead = input.read(buffer)
                        // contentLength is -1 when the size is unknown. In that case only the
                        // initial 0 and the final state are emitted. Example: 16384 of 65536 bytes
                        // gives 25.
                        if (totalBytes > 0) {
                            val progress = ((totalRead * 100) / totalBytes).toInt()
                            emit(DownloadProgress(progress) to fileId)
                        }
                    }
                }
            }
            emit(DownloadSuccess to fileId)
        } catch (e: Exception) {
            // Removes the partly written file when a read or write fails.
            outFile.delete()
            emit(DownloadError(e) to fileId)
        }
    }.flowOn(Dispatchers.IO).conflate()

    private const val BUFFER_SIZE = 8192
}
