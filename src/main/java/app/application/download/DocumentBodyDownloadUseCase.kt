package app.application.download

import app.api.holder.ApiServiceHolder
import com.mobile.whitelabel.base.usecase.download.BaseDownloadUseCase
import okhttp3.ResponseBody
import retrofit2.Response

class DocumentBodyDownloadUseCase(private val repository: ApiServiceHolder) : BaseDownloadUseCase() {
    var documentId: String = ""

    override suspend fun fetchBody(): Response<ResponseBody> {
        // documentId must be set before fetchBody runs, because the request is built from whatever
        // value it holds then.
        return repository.apiService.getDocumentBody(documentId)
    }
}
