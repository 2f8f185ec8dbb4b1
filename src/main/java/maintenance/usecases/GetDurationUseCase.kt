package maintenance.usecases

import api.ApiClientHolder
import com.mobile.whitelabel.base.BaseUseCase

class GetDurationUseCase(private val repository: ApiClientHolder) : BaseUseCase() {
    override suspend fun executeOnBackground(params: Any?): Any {
        // params is ignored, and the duration is requested in seconds.
        return repository.apiService.getDuration(unit = "second")
    }

}
