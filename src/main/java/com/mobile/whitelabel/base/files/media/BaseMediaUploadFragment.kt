/*
 * Base fragment for adding photos and videos to an upload list: the user picks from the gallery,
 * records a video or takes a photo, and camera and microphone permissions are requested first
 * where needed. Each chosen URI goes through resolveMediaData, which looks up the file's name and
 * size and passes them to onMediaDataResolved. That method checks the per-type limit from the view
 * model, then either uploads the file or shows a limit dialog. A video picked for the first time
 * is sent to a separate video edit activity. When that activity returns, the video comes back
 * through onVideoEditResult and is resolved again with the VIDEO type, so this second pass uploads
 * it instead of reopening the editor. The shared videoOptions object supplies both the recording
 * duration limit and the JSON handed to the editor.
 */
package com.mobile.whitelabel.base.files.media

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.constant.ImageProvider
import com.mobile.whitelabel.base.files.resolveFileDetails
import com.mobile.whitelabel.base.files.setMimeTypes
import com.google.gson.Gson
import com.mobile.whitelabel.base.extension.toFormatBytes
import com.mobile.whitelabel.base.files.BaseFileUploadFragment
import com.mobile.whitelabel.base.files.actions.FileMenuActions
import com.mobile.whitelabel.base.files.actions.RemoteFileActions
import com.mobile.whitelabel.base.files.actions.UploadActions
import com.mobile.whitelabel.base.files.actions.UploadState
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.enums.MediaProviders
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.media.TrimVideoOptions
import com.tenantcloud.tenant.R
import permissions.AudioPermission
import permissions.CameraPermission
import kotlin.reflect.KClass

abstract class BaseMediaUploadFragment<VB : ViewBinding, VM>(
    viewModelClass: KClass<VM>,
) : BaseFileUploadFragment<VB, VM>(viewModelClass)
        where VM : ViewModel, VM : RemoteFileActions, VM : FileMenuActions, VM : UploadActions, VM : UploadState {
    ///////////////////////////////////////////////////////////////////////////
    // <editor-fold desc="Properties">
    ///////////////////////////////////////////////////////////////////////////
    private var videoRecordQuality: Int = 1
    /**
     * Shared settings for recording and editing; createVideoEditIntent overwrites its uri on every
     * call, and minToMax[1] sets the recording duration limit.
     */
    var videoOptions: TrimVideoOptions = TrimVideoOptions("")
    // </editor-fold>
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    // <editor-fold desc="Initializations">
    ///////////////////////////////////////////////////////////////////////////
    private val videoEditResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onVideoEditResult(result) }

    // </editor-fold>
    ///////////////////////////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////////////////////////
    // <editor-fold desc="Abstract members">
    ///////////////////////////////////////////////////////////////////////////
    abstract fun videoLimitIsReached(): Boolean
    // </editor-fold>
    ///////////////////////////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////////////////////////
    // <editor-fold desc="Overridden functions">
    ///////////////////////////////////////////////////////////////////////////
    override fun resolveData(uri: Uri) {
        // Gallery and other generic picks pass no media type, so a video resolved here is routed
        // to the editor rather than uploaded directly.
        resolveMediaData(uri)
    }
    // </editor-fold>
    ///////////////////////////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////////////////////////
    // <editor-fold desc="Private functions">
    ///////////////////////////////////////////////////////////////////////////
    /**
     * Set options for video editing activity
     */
    private fun createVideoEditIntent(uri: Uri): Intent {
        // Mutates the shared options, so the serialized JSON always carries the URI of the video
        // being edited now.
        videoOptions.apply {
            this.uri = uri.toString()
        }

        val json = Gson().toJson(videoOptions)

        // The target activity is addressed by class name, and activity!! throws if the fragment is
        // detached when this runs.
        return Intent().setClassName(activity!!, "com.mobile.whitelabel.presentation.main.features.videoedit.VideoEditActivity").apply {
            putExtra("trim_video_option", json)
        }
    }

    private fun handleGalleryProvider() {
        fileResult.launch(Intent().apply {
            // Example: once the video quota is reached, the filter keeps only the five image MIME
            // types listed, so videos can't be selected.
            val allowVideosResults = !videoLimitIsReached()
            val mimeTypes = arrayListOf(
                "image/jpeg",
                "image/png",
                "image/gif",
                "image/bmp",
                "image/tiff",
            )
            if (allowVideosResults) mimeTypes.add("video/*")

            setMimeTypes(mimeTypes.toTypedArray())
        })
    }

    private fun handleRecordVideoProvider() {
        // Recording needs both camera and audio permissions; the callback receives one combined
        // granted flag.
        permissionManager.requestManifestPermissions(
            permissions = listOf(CameraPermission, AudioPermission),
            callback = ::onVideoPermissionResult,
            messageResId = R.string.missing_permissions_audio_and_camera_message,
            dialog = dialog
        )
    }

    private fun handleTakePhotoProvider() {
        permissionManager.requestCameraPermission(dialog, ::onCameraPermissionResult)
    }

    /**
     * Shows a type-specific message with the limit inserted, for example a limit of 5 photos
     * produces the photo error text with 5; other types fall back to the default dialog.
     */
    private fun resolveLimitError(fileType: FileTypes, currentLimit: Int) {
        when (fileType) {
            FileTypes.IMAGE -> {
                showDialog(
                    message = getString(R.string.mr_photo_limit_error, currentLimit)
                )
            }
            FileTypes.VIDEO -> {
                showDialog(
                    message = getString(R.string.mr_video_limit_error, currentLimit)
                )
            }
            else -> showDialog()
        }
    }

    private fun onVideoEditResult(result: ActivityResult) {
        // The inherited handler decides from the result code and the URI whether the callback
        // runs; the returned URI is the edited video.
        handleActivityResult(result.resultCode, resolveResultUri(result)) { uri ->
            onVideoUriSelected(uri)
        }
    }

    private fun onVideoUriSelected(uri: Uri) {
        resolveVideoData(uri)
    }

    /**
     * mediaType is null for fresh picks and VIDEO only for videos coming back from the editor,
     * which is what lets onMediaDataResolved skip the editor on the second pass.
     */
    private fun resolveMediaData(uri: Uri, mediaType: FileTypes? = null) {
        val contentResolver = requireActivity().contentResolver
        uri.resolveFileDetails(contentResolver) { name, size ->
            onMediaDataResolved(
                contentResolver,
                uri,
                mediaType,
                name,
                size,
            )
        }
    }

    private fun onVideoPermissionResult(allPermissionsGranted: Boolean) {
        if (allPermissionsGranted) {
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            // Uses the second element of minToMax as the capture length limit, so a list shorter
            // than two elements throws here.
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, videoOptions.minToMax[1])
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoRecordQuality)
            // Launches only if some app can handle video capture; otherwise the request ends
            // silently.
            if (intent.resolveActivity(requireContext().packageManager) != null)
                videoRecordResult.launch(intent)
        }
    }

    /**
     * Once the camera permission is granted, builds the camera picker intent and launches it
     * through [cameraResult].
     */
    private fun onCameraPermissionResult(allGranted: Boolean) {
        if (allGranted) {
            // The photo is saved into the app's internal files directory, and the built intent is
            // handed to launchCameraIntent rather than started by the library.
            ImagePicker.with(this)
                .provider(ImageProvider.CAMERA)
                .saveDir(requireActivity().filesDir)
                .createIntent { launchCameraIntent(it) }
        }
    }

    private fun resolveVideoData(uri: Uri) {
        resolveMediaData(uri, FileTypes.VIDEO)
    }
    // </editor-fold>
    ///////////////////////////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////////////////////////
    // <editor-fold desc="Public functions">
    ///////////////////////////////////////////////////////////////////////////
    fun handleProvider(provider: MediaProviders) {
        // Single entry point that dispatches the chosen provider to the gallery, video recording
        // or photo flow.
        when (provider) {
            MediaProviders.LIBRARY -> handleGalleryProvider()
            MediaProviders.RECORD_VIDEO -> handleRecordVideoProvider()
            MediaProviders.TAKE_PHOTO -> handleTakePhotoProvider()
        }
    }

    private fun launchCameraIntent(intent: Intent) {
        cameraResult.launch(intent, null)
    }

    /**
     * Limits are checked before every upload, including the second pass after editing, so a video
     * can still be rejected if the quota filled up while it was being edited.
     */
    internal fun onMediaDataResolved(
        contentResolver: ContentResolver,
        uri: Uri,
        mediaType: FileTypes?,
        name: String?,
        size: String?,
    ) {
        // A null size stays null; a non-numeric size string makes toBigInteger throw.
        val fileSize: String? = size?.toBigInteger()?.toFormatBytes()
        val fileName: String = name ?: getString(R.string.undefined_file)

        // The stored type comes from the content resolver, not from mediaType, which only marks
        // whether the editor has already run.
        val fileType = FileTypes.resolveType(contentResolver, uri)
        val currentFileLimit = getCurrentFileLimit(fileType)
        val currentType = currentFileLimit.type
        val currentLimit = currentFileLimit.limit
        val categoryType = currentFileLimit.categoryType
        val uploadsSize = getUploadsSize(currentType)

        // Example: with a limit of 3 and 2 files of that type already listed the file is accepted,
        // while at 3 the limit dialog is shown instead.
        if (uploadsSize < currentLimit) {
            val fileObject = AttachmentData.LocalFileUploading(
                uri = uri,
                fileName = fileName,
                size = fileSize,
                categoryType = categoryType,
                fileType = currentType
            )

            if (currentType == FileTypes.VIDEO) {
                // Videos that already went through the editor are uploaded directly
                if (mediaType != null) {
                    upload(fileObject)
                } else {
                    // First-time videos go to the editor, whose result returns through
                    // onVideoEditResult and re-enters this method with mediaType VIDEO.
                    videoEditResult.launch(createVideoEditIntent(uri), null)
                }
            } else {
                upload(fileObject)
            }
        } else {
            resolveLimitError(currentType, currentLimit)
        }
    }
    // </editor-fold>
    ///////////////////////////////////////////////////////////////////////////
}
