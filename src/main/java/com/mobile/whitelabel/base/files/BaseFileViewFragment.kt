/*
 * Gives fragments a shared flow for viewing, sharing and saving remote file attachments that must
 * be on the device before use. Each request is a FileToAction that goes through processFileAction.
 * A ready file has its action run at once. Otherwise the request is stored in the view model and a
 * download starts. The fragment collects the view model's pending actions in onViewReady and
 * replays the action for each entry that has become ready, so one request can pass through
 * processFileAction twice. Opening, sharing and saving each wait on a permission request through
 * permissionManager, and save results come back through LiveData as a toast.
 */
package com.mobile.whitelabel.base.files

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import localfiles.LocalFiles
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.DeferredExtensionAction
import com.mobile.whitelabel.base.files.actions.FileMenuActions
import com.mobile.whitelabel.base.files.actions.FileState
import com.mobile.whitelabel.base.files.actions.RemoteFileActions
import com.mobile.whitelabel.base.files.feature.RemoteAttachmentFeature
import com.mobile.whitelabel.enums.FileActionType
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.messages.chat.FileToAction
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogPresenter
import app.events.AppHelpers
import kotlinx.coroutines.launch
import permissions.PermissionManager
import kotlin.reflect.KClass

/**
 * The view model must implement all three file interfaces, so download state, pending actions and
 * file operations all come from the one instance that requireViewModel returns.
 */
abstract class BaseFileViewFragment<VB : ViewBinding, VM>(
    vmClass: KClass<VM>,
) : BaseFragment<VB, VM>(vmClass),
    RemoteAttachmentFeature where VM : ViewModel, VM : RemoteFileActions,
                                  VM : FileMenuActions, VM : FileState {

    /**
     * Called on every onResume, so subclasses reload their content each time the fragment comes
     * back to the foreground.
     */
    abstract fun getData()

    /**
     * Used by processFile for every open, share and save, so it must be set before any file action
     * runs.
     */
    abstract var permissionManager: PermissionManager

    private fun downloadProcess(
        fileUrl: String?,
        fileName: String,
        fileId: Int,
    ) {
        // A null or empty url can't be downloaded, so an error dialog is shown instead, and the
        // pending action stored just before by processFileAction stays in the view model.
        if (!fileUrl.isNullOrEmpty()) {
            val vm = requireViewModel()
            // The file is downloaded into the app's filesDir, the same directory the view, share
            // and save actions pass to LocalFiles.fileIn.
            vm.downloadRequest(fileId = fileId, url = fileUrl, dest = requireActivity().filesDir, name = fileName)
        } else {
            val msg = getString(R.string.message_empty_file_error)
            showDialog(message = msg)
        }
    }

    override fun additionalActions(
        fileId: String,
        fileName: String,
        isReady: Boolean,
        fileUrl: String?,
        replyMessageAction: (() -> Unit)?,
        deleteFileAction: (() -> Unit)?,
    ) {
        // The cast throws ClassCastException if the fragment's dialog is not a DialogPresenter.
        val dialogPresenter = dialog as DialogPresenter
        dialogPresenter.showBottomSheet(
            DeferredExtensionAction(
                dialogPresenter,
                // Share (0) and save to downloads (1) of this file, run from the sheet.
                FileViewInvoker(this, fileId, fileName, isReady, fileUrl, 0),
                FileViewInvoker(this, fileId, fileName, isReady, fileUrl, 1),
                replyMessageAction,
                deleteFileAction,
            )
        )
    }

    override fun deleteRemote(file: AttachmentData) {
        requireViewModel().deleteFile(file)
    }

    override fun formatDate(date: String?) = requireViewModel().getFormattedData(date)

    /**
     * Called both from the user's click and from the collector in onViewReady. Once the file is
     * ready, it opens the local copy in filesDir through a content uri made by LocalFiles.uriFor.
     */
    override fun onFileClick(fileToAction: FileToAction) {
        processFileAction(fileToAction) {
            processFile {
                AppHelpers.openFileWithErrorDialog(
                    requireContext(),
                    dialog,
                    LocalFiles.uriFor(
                        requireContext(),
                        LocalFiles.fileIn(requireActivity().filesDir, fileToAction.name, fileToAction.id),
                    ),
                )
            }
        }
    }

    private fun onSavedToDownloads(result: Pair<Boolean, String>) {
        // result.first is the success flag and result.second is filled into the success message,
        // so (true, name) shows the copy success text with that name, while on failure the second
        // value is not used.
        if (result.first) {
            val msg = getString(R.string.copy_success_message, result.second)
            showToastMessage(msg)
        } else {
            val msg = getString(R.string.copy_error_message)
            showToastMessage(msg)
        }
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun onStop() {
        // Drops the pending actions recorded by setFileToAction once the fragment is stopped,
        // after the base class has run its own onStop.
        super.onStop()
        (requireViewModel() as FileMenuActions).clearFileToAction()
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The collector runs only while the view lifecycle is active. The save result observer
        // below expects every value to be non-null, since it!! throws on null.
        viewLifecycleOwner.lifecycleScope.launch {
            // Files that finished downloading get the action that was requested for them
            (requireViewModel() as FileState).getFilesToAction.collect { actions ->
                val readyFiles = actions.filter { it.isReady }
                // Entries still downloading are skipped, and action types other than these three
                // are ignored. Each ready entry goes back through the same entry point with
                // isReady true, so processFileAction runs it and calls deleteFileToAction for its
                // id.
                readyFiles.forEach {
                    when (it.action) {
                        FileActionType.VIEW -> onFileClick(it)
                        FileActionType.SHARE -> processActionShareFile(it)
                        FileActionType.SAVE_TO_DOWNLOADS -> processActionSaveToDownloadsFile(it)
                        else -> {}
                    }
                }
            }
        }
        (requireViewModel() as FileState).getSaveToDownloadsResult
            .observe(viewLifecycleOwner) { onSavedToDownloads(it!!) }
    }

    /**
     * Reached from the collector in onViewReady and from downloadFile, which the bottom sheet
     * invokes.
     */
    internal fun processActionSaveToDownloadsFile(fileToAction: FileToAction) {
        processFileAction(fileToAction) {
            saveToDownloads(
                fileToAction.name,
                fileToAction.id,
            )
        }
    }

    internal fun processActionShareFile(fileToAction: FileToAction) {
        processFileAction(fileToAction) {
            processFile {
                val file = LocalFiles.fileIn(requireActivity().filesDir, fileToAction.name, fileToAction.id)
                val uri = LocalFiles.uriFor(requireContext(), file)
                // The type comes from the local file's extension, so a file ending in .pdf gives
                // application/pdf, and an unknown extension gives null.
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)

                // Without a type, no share intent is built and showDialog is called with its
                // default arguments.
                if (mimeType == null) {
                    showDialog()
                    return@processFile
                }

                with(requireContext()) {
                    val intent = Intent()
                        .apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_STREAM, uri)
                            type = mimeType
                        }
                    // The chooser wraps the send intent, and apps are looked up with the inner
                    // send intent because that is the intent they will receive.
                    Intent.createChooser(intent, null)
                        .let {
                            packageManager
                                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                                .forEach { resolveInfo ->
                                    val packageName = resolveInfo.activityInfo.packageName
                                    // Each app that can take the share is granted access to the
                                    // uri before the chooser starts.
                                    grantUriPermission(
                                        packageName,
                                        uri,
                                        Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                                    )
                                }

                            startActivity(it)
                        }
                }
            }
        }
    }

    // Runs the action when the file is already downloaded, otherwise remembers it and starts the download
    private fun processFileAction(
        fileToAction: FileToAction,
        action: (FileToAction) -> Unit,
    ) {
        // The pending entry is deleted right after the action is handed off, which can be before
        // the permission callback inside that action has run.
        if (fileToAction.isReady) {
            action.invoke(fileToAction)
            (requireViewModel() as FileMenuActions).deleteFileToAction(fileToAction.id)
        } else {
            (requireViewModel() as FileMenuActions).setFileToAction(fileToAction)
            // toInt throws NumberFormatException if the id is not a numeric string.
            downloadProcess(
                fileToAction.url,
                fileToAction.name,
                fileToAction.id.toInt(),
            )
        }
    }

    private fun saveToDownloads(fileName: String, fileId: String) {
        processFile {
            // Runs in the fragment's own lifecycleScope rather than the view's. This call's result
            // is not used here, and the toast comes from the getSaveToDownloadsResult observer set
            // in onViewReady.
            lifecycleScope.launch {
                (requireViewModel() as RemoteFileActions).copyToDownloads(
                    requireContext().filesDir,
                    fileName,
                    fileId,
                )
            }
        }
    }

    // Runs the action only once the storage permission is granted
    fun processFile(onPermissionGranted: () -> Unit) {
        // If the permission is denied, nothing runs and no message is shown here.
        permissionManager.requestPermissions(
            dialog,
        ) { permissionGranted ->
            if (permissionGranted) {
                onPermissionGranted.invoke()
            }
        }
    }

    private fun showToastMessage(message: String) {
        Toast.makeText(
            requireContext(),
            message,
            Toast.LENGTH_SHORT,
        ).show()
    }

    companion object {
        /** FileViewInvoker mode 0: shares the file the invoker names. */
        @JvmStatic
        fun openFile(fragment: BaseFileViewFragment<*, *>, fileId: String, fileName: String, isReady: Boolean, fileUrl: String?): Any {
            // Wraps the invoker's arguments in a SHARE request, so it follows the same
            // ready-or-download path as requests from the collector. Unit is returned as Any for
            // the caller.
            fragment.processActionShareFile(FileToAction(fileId, fileName, FileActionType.SHARE, isReady, fileUrl))
            return Unit
        }

        /** FileViewInvoker's other modes: saves the file the invoker names to the downloads. */
        @JvmStatic
        fun downloadFile(fragment: BaseFileViewFragment<*, *>, fileId: String, fileName: String, isReady: Boolean, fileUrl: String?): Any {
            // Same path as openFile, but the request is tagged SAVE_TO_DOWNLOADS, so the collector
            // saves the file instead of sharing it after a download.
            fragment.processActionSaveToDownloadsFile(FileToAction(fileId, fileName, FileActionType.SAVE_TO_DOWNLOADS, isReady, fileUrl))
            return Unit
        }
    }
}
