package maintenance.usecases

import api.ApiClientHolder
import com.mobile.whitelabel.base.BaseUseCase

class GetCategoriesUseCase(private val repository: ApiClientHolder) : BaseUseCase() {
    override suspend fun executeOnBackground(params: Any?): Any {
        // params is ignored, so every call makes the same request.
        return repository.apiService.getCategories()
    }

}
