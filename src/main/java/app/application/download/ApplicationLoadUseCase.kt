package app.application.download

import app.api.holder.ApiServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.application.incomeverifications.ApplicationLanvoZo

class ApplicationLoadUseCase(private val repository: ApiServiceHolder) : BaseUseCase<String, ApplicationLanvoZo?>() {
    override suspend fun executeOnBackground(parameters: String): ApplicationLanvoZo? {
        // parameters is sent as the verification id; the submitted verification comes back.
        return repository.apiService.submitLanvoZo(parameters)
    }

}
