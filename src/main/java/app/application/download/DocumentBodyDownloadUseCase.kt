/*
 * Downloads a report body by id through the API service. documentId is read when fetchBody runs,
 * so it must be set first.
 */
package app.application.download

import app.api.holder.ApiServiceHolder
import com.mobile.whitelabel.base.usecase.download.BaseDownloadUseCase
import okhttp3.ResponseBody

class DocumentBodyDownloadUseCase(private val repository: ApiServiceHolder) : BaseDownloadUseCase() {
    var documentId: String = ""

    override suspend fun fetchBody(): ResponseBody {
        return repository.apiService.getLanvoZoReport(documentId)
    }
}
