package app.application.download

import app.api.holder.ApiServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.application.incomeverifications.ApplicationLanvoZo

class LanvoZoSubmitUseCase(private val repository: ApiServiceHolder) :
        BaseUseCase<Pair<String, ApplicationLanvoZo>, ApplicationLanvoZo>() {
    /**
     * first and second go to updateLanvoZo in that order, so swapping them in the Pair
     * breaks the call.
     */
    override suspend fun executeOnBackground(parameters: Pair<String, ApplicationLanvoZo>): ApplicationLanvoZo {
        return repository.apiService.updateLanvoZo(parameters.first, parameters.second)
    }
}
