/*
 * Copies a file or directory into an app-named folder under the public Downloads directory,
 * replacing any existing target. The source and target paths are both built with LocalFiles.fileIn
 * from the same file name and destination directory name, and each failed step throws a
 * file-system exception.
 */
package attachments.copy

import android.os.Environment

import kotlin.io.FileSystemException

import localfiles.LocalFiles
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.base.extension.capitalizeFirstLetter

import kotlin.io.NoSuchFileException
import kotlin.io.FileAlreadyExistsException

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream


class FileCopyUseCase : BaseUseCase<Triple<File, String, String>, Unit>() {

    override suspend fun executeOnBackground(params: Triple<File, String, String>) {
        // The triple is the source base directory, the file name and the destination directory
        // name.
        val (dir, fileName, destDirName) = params

        @Suppress("DEPRECATION")
        val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
        // The folder name is the fixed app name with its first letter made upper case by the
        // extension.
        val appDirName = "acmeRentals".capitalizeFirstLetter()

        val targetFile = LocalFiles.fileIn(File(downloadDir, appDirName), fileName, destDirName)
        val sourceFile = LocalFiles.fileIn(dir, fileName, destDirName)

        // A missing source fails before anything at the target is touched.
        if (!sourceFile.exists()) {
            throw NoSuchFileException(
                sourceFile,
                reason = "The source file doesn't exist."
            )
        }
        // An existing target is deleted first; File.delete returns false for a non-empty
        // directory, which raises FileAlreadyExistsException here.
        if (targetFile.exists() && !targetFile.delete()) {
            throw FileAlreadyExistsException(
                sourceFile,
                targetFile,
                "Tried to overwrite the destination, but failed to delete it."
            )
        }

        // A directory source yields just the target directory via mkdirs, and mkdirs returning
        // false raises FileSystemException.
        if (sourceFile.isDirectory) {
            if (!targetFile.mkdirs()) {
                throw FileSystemException(
                    sourceFile,
                    targetFile,
                    "Failed to create target directory."
                )
            }
        } else {
            // The result of mkdirs is ignored here; if the parent still cannot be created, opening
            // FileOutputStream throws instead.
            targetFile.parentFile?.mkdirs()
            // use closes both streams even when copyTo throws partway.
            FileInputStream(sourceFile).use { input ->
                FileOutputStream(targetFile).use { output ->
                    input.copyTo(output, bufferSize = DEFAULT_BUFFER_SIZE)
                }
            }
        }
    }
}
