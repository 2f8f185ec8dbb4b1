/*
 * Turns files chosen from a picker, a camera or a video recorder into upload requests for the view
 * model, while enforcing per-type file limits. Each result launcher passes a single URI to
 * resolveData, which checks the remaining places, reads the name and size, and calls upload.
 * Several picked files arrive as clip data and are grouped by type, checked against their limits,
 * and then trimmed by resolveUris. Limits come from fileLimits and the upload counts come from the
 * subclass's getUploadsSize. fileLimits must be filled before any result arrives.
 */
package com.mobile.whitelabel.base.files

import android.app.Activity
import android.content.ClipData
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import com.mobile.whitelabel.base.extension.toFormatBytes
import com.mobile.whitelabel.base.files.actions.FileMenuActions
import com.mobile.whitelabel.base.files.actions.RemoteFileActions
import com.mobile.whitelabel.base.files.actions.UploadActions
import com.mobile.whitelabel.base.files.actions.UploadState
import com.mobile.whitelabel.base.files.feature.UploadAttachmentFeature
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.enums.MediaProviders
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.media.FileLimit
import com.tenantcloud.tenant.R
import app.events.AppHelpers
import mediachooser.MediaChooserDialog
import java.io.File
import java.math.BigInteger
import kotlin.reflect.KClass

abstract class BaseFileUploadFragment<VB : ViewBinding, VM> :
    BaseFileViewFragment<VB, VM>, UploadAttachmentFeature
where VM : ViewModel,
        VM : RemoteFileActions,
        VM : FileMenuActions,
        VM : UploadActions,
        VM : UploadState {

    var uploadFiles: Int = 0
    // getCurrentFileLimit falls back to the first entry, so this list must hold at least one limit
    // before any file is handled, or first() throws.
    var fileLimits: List<FileLimit> = emptyList()

    constructor(vmClass: KClass<VM>) : super(vmClass)

    // The subclass reports how many files of this type already count against the limit; callers
    // subtract it from FileLimit.limit to get the remaining places.
    abstract fun getUploadsSize(fileType: FileTypes): Int

    // The launchers are created in property initializers so that registration happens while the
    // fragment is being constructed, which the Activity Result API requires. The recorded video's
    // URI is used exactly as returned.
    val videoRecordResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result.resultCode, result.data?.data) {
                resolveData(it)
            }
        }

    // Unlike the video launcher, the camera result goes through resolveResultUri first; a null URI
    // makes handleActivityResult show the dialog.
    val cameraResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result.resultCode, resolveResultUri(result)) {
                resolveData(it)
            }
        }

    val fileResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Only OK and code 64 are handled here. OK without data, a cancel and any other code
            // do nothing, unlike handleActivityResult.
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // Several picked files arrive as clip data, a single one as the intent's data
                    when {
                        data?.clipData != null -> {
                            processClipData(clipData = data.clipData!!)
                        }
                        data?.data != null -> {
                            resolveData(data.data!!)
                        }
                    }
                }
                64 -> {
                    showDialog()
                }
            }
        }

    private fun groupFilesByTypes(
        isOneLimit: Boolean,
        clipData: ClipData,
        contentResolver: ContentResolver
    ): Map<FileTypes, List<Uri>> {
        // With one OTHER limit, types are not resolved and every URI shares the single limit.
        // Otherwise URIs are sorted by resolved type, keeping pick order, and types with no picks
        // get no key.
        return if (isOneLimit) {
            val list = mutableListOf<Uri>()
            for (i in 0 until clipData.itemCount) {
                val item = clipData.getItemAt(i).uri
                list.add(item)
            }
            mapOf(
                FileTypes.OTHER to list
            )
        } else {
            val map = mutableMapOf<FileTypes, MutableList<Uri>>()
            for (i in 0 until clipData.itemCount) {
                val item = clipData.getItemAt(i).uri
                val type = FileTypes.resolveType(contentResolver, item)
                if (map[type] == null) {
                    map[type] = mutableListOf()
                }
                map[type]?.add(item)
            }
            map
        }
    }

    private fun processClipData(clipData: ClipData) {
        val contentResolver = requireContext().contentResolver
        // A single OTHER limit puts every picked file into one group
        val isOneLimit = fileLimits.size == 1 && fileLimits[0].type == FileTypes.OTHER
        val groupedFiles = groupFilesByTypes(isOneLimit, clipData, contentResolver)
        val errors = mutableListOf<String>()
        // Example: limit 5 with 3 already uploaded leaves current at 2, so picking 4 images adds
        // one error for IMAGE.
        groupedFiles.forEach { (fileType, items) ->
            val limit = getCurrentFileLimit(fileType)
            val uploaded = getUploadsSize(fileType)
            val current = limit.limit - uploaded

            if (items.size > current) {
                errors += resolveErrorMessage(fileType, current, limit)
            }
        }

        // Errors do not block the upload: the dialog's option still calls resolveUris, which trims
        // each group to its remaining places.
        if (errors.isNotEmpty()) {
            showDialog(
                message = errors.joinToString("\n\n"),
                isCancelable = false,
                optionFunction = {
                    resolveUris(groupedFiles)
                }
            )
        } else {
            resolveUris(groupedFiles)
        }
    }

    private fun resolveErrorMessage(
        fileType: FileTypes,
        leftPlaces: Int,
        fileLimit: FileLimit
    ): String {
        // The singular wording is chosen only when exactly one place is left; zero or several
        // places use the plural.
        val typeString = when (fileType) {
            FileTypes.IMAGE -> {
                if (leftPlaces == 1) {
                    getString(R.string.file_type_image_singular)
                } else {
                    getString(R.string.file_type_image_plural)
                }
            }
            FileTypes.VIDEO -> {
                if (leftPlaces == 1) {
                    getString(R.string.file_type_video_singular)
                } else {
                    getString(R.string.file_type_video_plural)
                }
            }
            FileTypes.OTHER -> {
                if (leftPlaces == 1) {
                    getString(R.string.file_type_other_singular)
                } else {
                    getString(R.string.file_type_other_plural)
                }
            }
        }

        // A limit of one uses the one-item text. When some places are already taken, the message
        // states only the limit. Otherwise it states both the limit and the places left; for
        // example, limit 5 with 5 left and 7 picked gives the third text with 5 and 5.
        return when {
            fileLimit.limit == 1 -> {
                getString(
                    R.string.file_limit_error_one_item, typeString
                )
            }
            leftPlaces < fileLimit.limit -> {
                getString(
                    R.string.file_limit_general_error_multi_types,
                    fileLimit.limit, typeString
                )
            }
            else -> {
                getString(
                    R.string.file_limit_error_multi_types,
                    fileLimit.limit, leftPlaces, typeString
                )
            }
        }
    }

    private fun resolveUris(groupedFiles: Map<FileTypes, List<Uri>>) {
        groupedFiles.forEach { (fileType, uris) ->
            val limit = getCurrentFileLimit(fileType)
            val uploaded = getUploadsSize(fileType)
            val current = limit.limit - uploaded

            // take keeps the earliest picks and throws for a negative count, so current must not
            // drop below zero here. resolveData checks the limit again for each URI.
            if (uris.size > current) {
                uris.take(current)
                    .forEach {
                        resolveData(it)
                    }
            } else {
                uris.forEach {
                    resolveData(it)
                }
            }
        }
    }

    // The method is generic so that each launcher can pass its own payload type. OK with a value
    // runs the callback, OK without one shows the dialog, a cancel is ignored, and any other code
    // shows the dialog.
    fun <T> handleActivityResult(resultCode: Int, data: T?, handleSuccess: (T) -> Unit) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (data != null) {
                    handleSuccess(data)
                } else {
                    showDialog()
                }
            }
            Activity.RESULT_CANCELED -> Unit
            else -> showDialog()
        }
    }

    // This is open so that subclasses can change how one URI becomes an upload. An upload starts
    // only while the count is below the matching limit; for example, limit 3 with 3 uploaded shows
    // the dialog instead.
    open fun resolveData(uri: Uri) {
        val activity = requireActivity()
        val resolver = activity.contentResolver
        val type = FileTypes.resolveType(resolver, uri)
        val limit = getCurrentFileLimit(type)
        val categoryType = limit.categoryType
        val maxUploads = limit.limit
        if (getUploadsSize(type) < maxUploads) {
            IntentExtensions.readUri(uri, resolver) { name, size ->
                val formattedSize = size?.let { BigInteger(it).toFormatBytes() }
                upload(
                    AttachmentData.LocalFileUploading(
                        uri,
                        name ?: getString(R.string.undefined_file),
                        formattedSize,
                        categoryType
                    )
                )
            }
        } else {
            showDialog()
        }
    }

    // The method takes the path part of the returned URI and wraps that file as a FileProvider
    // content URI. It returns null when there is no data or no path. getUriForFile throws if the
    // file lies outside the provider's configured paths.
    fun resolveResultUri(result: ActivityResult): Uri? {
        val uri = result.data?.data ?: return null
        val context = requireContext()
        return uri.path?.let {
            FileProvider.getUriForFile(
                context,
                "com.tenantcloud.tenant",
                File(it),
            )
        }
    }

    override fun onFileClick(uri: Uri) {
        processFile {
            AppHelpers.openFileWithErrorDialog(requireContext(), dialog, uri)
        }
    }

    override fun removeItemFromUpload(file: AttachmentData) {
        requireViewModel().removeItemFromUploads(file)
    }

    override fun upload(file: AttachmentData.LocalFileUploading) {
        requireViewModel().uploadFile(requireActivity().contentResolver, file)
    }

    override fun retryUpload(file: AttachmentData.LocalFileUploadingError) {
        requireViewModel().retryUpload(requireActivity().contentResolver, file)
    }

    // This returns the first limit whose type matches, and otherwise the first limit in the list;
    // an empty list makes first() throw NoSuchElementException.
    fun getCurrentFileLimit(fileType: FileTypes): FileLimit {
        return fileLimits.firstOrNull { fileType == it.type } ?: fileLimits.first()
    }

    fun showMediaChooserDialog() {
        MediaChooserDialog.show(dialog, { provider ->
            when (provider) {
                MediaProviders.TAKE_PHOTO -> {
                    // The camera opens only after permission is granted, and nothing happens on
                    // denial. The picker saves into the app's internal files directory, and its
                    // intent goes through cameraResult.
                    permissionManager.checkCameraPermission(dialog) { granted ->
                        if (granted) {
                            ImagePicker.with(this)
                                .provider(ImageProvider.CAMERA)
                                .saveDir(requireActivity().filesDir)
                                .createIntent { intent ->
                                    cameraResult.launch(intent)
                                }
                        }
                    }
                }
                else -> {
                    // Any provider other than TAKE_PHOTO opens a file picker whose results go
                    // through fileResult, including multi-file clip data.
                    val intent = Intent()
                    IntentExtensions.allowAllFileTypes(intent)
                    fileResult.launch(intent)
                }
            }
        }, null)
    }
}
