package app.application.download

import app.api.holder.ApiServiceHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.application.details.ApplicationDetails

class ApplicationLoadUseCase(private val repository: ApiServiceHolder) : BaseUseCase<String, ApplicationDetails?>() {
    override suspend fun executeOnBackground(parameters: String): ApplicationDetails? {
        // parameters is sent as the id, and a null result is passed through unchanged.
        return repository.apiService.getApplication(parameters)
    }

}
