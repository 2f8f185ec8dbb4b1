package app.utility

import com.mobile.whitelabel.models.attachments.AttachmentData
import kotlinx.coroutines.CoroutineScope

// Each branch is a separate coroutine body selected by [branch].
// No compiled file builds this class; the branches that failed on missing classes stand verbatim
// in DocumentsSuspendLambdaUncalled.kt (app kinds 5, 7-11) and DocumentsSuspendLambdaLibraryCopies.kt
// (library kinds 2, 3 and the last), out of the build.
class DocumentsSuspendLambda(
    val target: Any?,
    val branch: Int,
) {
    /**
     * Returns target for branch 1, the new session for branch 3 and Unit for every other branch.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        when (branch) {
            0 -> {
                val viewModel = target as UtilityItemViewModel
                // Removal iterates a separate list built by filter, so removals cannot disturb the
                // walk.
                val uploading = viewModel.baseFileList.filter { it is AttachmentData.LocalFileUploading }
                uploading.forEach { attachment ->
                    viewModel.removeItemFromUploads(attachment)
                }
            }
            1 -> return target
            4 -> Unit
            6 -> Unit
        }
        return Unit
    }
}
