/*
 * Fetches one board item by id, rebuilds the view model's baseFileList from its files, then
 * publishes the item, or the mapped error, to boardResult.
 */
package app.sydetix.view

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.attachments.AttachmentData

class LoadSydeTixAction(
    private val viewModel: SydeTixViewModel,
    private val id: Int
) {
    suspend fun run() {
        viewModel.viewSydeTixUseCase.execute(id)
            .onSuccess {
                // The file list is set before boardResult, so it is already current when
                // boardResult observers run; each file's updateAt takes its createdAt.
                viewModel.baseFileList = it.files.map { remoteFile ->
                    AttachmentData.RemoteFileToDownload(remoteFile.toJsonApi().apply {
                        updateAt = remoteFile.createdAt
                    })
                }
                viewModel.boardResult.value = Res.SUCCESS(it)
            }
            .onFailure {
                viewModel.boardResult.value = Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(it))
            }
    }
}
