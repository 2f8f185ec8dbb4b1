/*
 * Sends an update for one income verification. When it succeeds, the given files are attached to
 * the first active income verification in the application sections, and the result goes to
 * uploadResult. A failure is posted to resultLiveData instead, so success and failure reach
 * different observers.
 */
package app.lanvozo

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.incomeverifications.ApplicationLanvoZo
import com.mobile.whitelabel.models.jsonapi.FileTC
import java.util.ArrayList

class UploadLanvoZoFilesCoroutine(
    private val viewModel: LanvoZoFormViewModel,
    private val lanvoZoId: String,
    private val verification: ApplicationLanvoZo,
    private val files: ArrayList<Any>,
) {
    suspend fun run() {
        viewModel.updateLanvoZo(
            lanvoZoId,
            verification,
        ).also { data ->
            data.onSuccess { lanvoZo ->
                viewModel.applicationSectionsViewModel.incomeVerifications?.firstOrNull {
                    it.isActive()
                }?.apply {
                    // Files is cast to List<FileTC> without checking its elements, so it must hold
                    // only FileTC entries.
                    setUpFiles(files as List<FileTC>, document)
                }

                viewModel.uploadResult.value = Res.SUCCESS(lanvoZo)
            }.onFailure {
                viewModel.resultLiveData.value =
                    Res.ERROR<Any?>(viewModel.errorMapper.toErrorResponse(it))
            }
        }
    }
}
