/*
 * Fetches maintenance categories through the view model's use case and sets categoriesLiveData to
 * Res.SUCCESS, or to Res.ERROR with the mapped error.
 */
package app.maintenance.request

import com.mobile.whitelabel.models.Res

internal class LoadCategoriesCoroutine(
    private val viewModel: MaintenanceRequestViewModel
) {
    suspend operator fun invoke() {
        val liveData = viewModel.categoriesLiveData
        viewModel.mrCategoriesUseCase.execute(null).fold(
            onSuccess = { Res.SUCCESS(it) },
            onFailure = { Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(it)) }
        ).also {
            liveData.value = it
        }
    }
}
