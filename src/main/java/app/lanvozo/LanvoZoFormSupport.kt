package app.lanvozo

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.files.BaseFileUploadFragment
import com.mobile.whitelabel.models.messages.chat.FileToAction
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter as FileAttachmentAdapter
import com.mobile.whitelabel.base.files.adapter.delegate.AttachmentDelegatesFactory
import com.mobile.whitelabel.base.files.feature.RemoteAttachmentFeature
import com.mobile.whitelabel.base.files.feature.UploadAttachmentFeature
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.presentation.main.applications.lanvozo.form.LanvoZoFormFragment
import com.tenantcloud.tenant.R
import kotlinx.coroutines.launch
import app.attachments.AttachmentHeaderBinder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.databinding.ItemCategoryAttachmentsBinding
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.models.media.FileLimit

/**
 * How the income verification screens were opened: [isCombinedFlow] (inside the screening flow,
 * where checkout and identity verification follow) and [finishOnBack] (back closes the activity
 * instead of going up).
 */
data class ScreenState(
    val isCombinedFlow: Boolean = false,
    val finishOnBack: Boolean = false,
)

/**
 * The state shared by the income verification screens of one activity, read from the activity's
 * extras (the start destination's arguments): "isCombinedFlow" and "finishOnBack".
 */
class LanvoZoSharedViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val value: ScreenState = ScreenState(
        isCombinedFlow = savedStateHandle.get<Boolean>("isCombinedFlow") ?: false,
        finishOnBack = savedStateHandle.get<Boolean>("finishOnBack") ?: false,
    )
}

/**
 * A view model of [viewModelClass] kept in the store [storeProducer] gives (the activity's, to
 * share it between the screens), created with this fragment's arguments.
 */
fun <VM : ViewModel> Fragment.sharedViewModel(viewModelClass: KClass<VM>, storeProducer: () -> ViewModelStore): Lazy<VM> =
    createViewModelLazy(viewModelClass, storeProducer)

/**
 * The file list of an upload screen (section headers, then files) whose rows hand their actions
 * to the given callbacks: a delete on any row to [onCancelClick], a tap on a remote file to
 * [onPreviewClick] (then the screen opens it as usual), a retry of a failed upload to [onRetry]
 * (then the screen retries it).
 */
fun BaseFileUploadFragment<*, *>.AttachmentAdapter(
    onCancelClick: (AttachmentData) -> Unit,
    onPreviewClick: (FileToAction) -> Unit,
    onRetry: (AttachmentData.LocalFileUploadingError) -> Unit,
): FileAttachmentAdapter {
    val screen = this
    val remote = object : RemoteAttachmentFeature by screen {
        override fun deleteRemote(file: AttachmentData) = onCancelClick(file)
        override fun onFileClick(fileToAction: FileToAction) {
            onPreviewClick(fileToAction)
            screen.onFileClick(fileToAction)
        }
    }
    val upload = object : UploadAttachmentFeature by screen {
        override fun removeItemFromUpload(file: AttachmentData) = onCancelClick(file)
        override fun retryUpload(file: AttachmentData.LocalFileUploadingError) {
            onRetry(file)
            screen.retryUpload(file)
        }
    }
    // A section's header: its add button picks files for that section, up to its limit.
    val header = adapterDelegateViewBinding<AttachmentData.HeaderInfo, AttachmentData, ItemCategoryAttachmentsBinding>(
        { inflater, parent -> ItemCategoryAttachmentsBinding.inflate(inflater, parent, false) }
    ) {
        bind {
            AttachmentHeaderBinder.bindHeader(binding, item) { category, _, limit ->
                screen.uploadFiles = item.filesAmount
                screen.fileLimits = listOf(FileLimit(FileTypes.OTHER, category, limit ?: 0))
                screen.showMediaChooserDialog()
            }
        }
    }
    return FileAttachmentAdapter(AttachmentDelegatesFactory(remote, upload, listOf(header)).build())
}

/** Asks before a file is deleted; [onConfirm] runs on yes. */
fun BaseFragment<*, *>.openDeleteFileDialog(onConfirm: () -> Unit) {
    showDialog(
        title = getString(R.string.delete),
        message = getString(R.string.delete) + "?",
        positiveFunction = onConfirm,
    )
}

/** A failure told by a string resource, in the error dialog. */
fun BaseFragment<*, *>.showGenerallyFailedMessage(messageId: Int) {
    showDialog(message = getString(messageId))
}

/**
 * The landlord asked for the documents again: the listed files of the form ([baseFiles]) are sent
 * as the verification's documents.
 */
fun LanvoZoFormFragment.openDraft(applicationId: Int, baseFiles: List<AttachmentData>) {
    submitDocuments(applicationId, documentsOf(baseFiles))
}

/**
 * The listed files of the form ([baseFiles]) and the files uploaded on it ([uploaded]) are sent as
 * the verification's documents.
 */
fun LanvoZoFormFragment.openPreviewer(applicationId: Int, baseFiles: List<AttachmentData>, uploaded: List<FileTC>) {
    submitDocuments(applicationId, (documentsOf(baseFiles) + uploaded).distinctBy { it.id })
}

/** The files a list of attachments holds (remote ones and finished uploads). */
private fun documentsOf(list: List<AttachmentData>): List<FileTC> =
    list.mapNotNull { (it as? com.mobile.whitelabel.models.attachments.RemoteFiles)?.fileTC ?: (it as? AttachmentData.LocalFileUploaded)?.fileTC }

/**
 * Sends [files] as the documents of the application's active income verification; the form's
 * observers of uploadResult and resultLiveData (LanvoZoResultHandler) take the answer on.
 */
private fun LanvoZoFormFragment.submitDocuments(@Suppress("UNUSED_PARAMETER") applicationId: Int, files: List<FileTC>) {
    val viewModel = requireViewModel()
    viewLifecycleOwner.lifecycleScope.launch {
        viewModel.submitDocuments(files)
    }
}
