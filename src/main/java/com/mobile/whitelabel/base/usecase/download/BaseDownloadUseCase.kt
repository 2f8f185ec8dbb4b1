/*
 * Turns a body fetched by a subclass into a flow of download states, each paired with the file id.
 * invoke first resolves the target file through LocalFiles, then calls fetchBody, and finally
 * hands the body to FileDownloader.copyBodyToFile. A failed fetch or copy deletes the target file
 * and emits a DownloadError instead of throwing.
 */
package com.mobile.whitelabel.base.usecase.download

import localfiles.LocalFiles
import downloadstate.DownloadError
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.catch
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody

abstract class BaseDownloadUseCase {
    abstract suspend fun fetchBody(): ResponseBody

    operator fun invoke(fileId: String, destination: File, fileName: String): Flow<Pair<Any, String>> {
        return flow {
            // Target file for this download inside the destination directory
            val outFile = LocalFiles.fileIn(destination, fileName, fileId)
            val body = try {
                fetchBody()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                outFile.delete()
                emit(DownloadError(e) to fileId)
                return@flow
            }
            emitAll(FileDownloader.copyBodyToFile(body, outFile, fileId).catch { e ->
                if (e !is Exception) throw e
                outFile.delete()
                emit(DownloadError(e) to fileId)
            })
        }
    }
}
