/*
 * Fetches the units through the view model's use case and sets unitsLiveData to Res.SUCCESS with
 * the result's list, or to Res.ERROR with the mapped error.
 */
package app.maintenance.request

import com.mobile.whitelabel.models.Res

internal class LoadUnitsCoroutine(
    private val viewModel: MaintenanceRequestViewModel
) {
    suspend operator fun invoke() {
        val liveData = viewModel.unitsLiveData
        viewModel.listOfUnitsUseCase.execute(null).fold(
            onSuccess = { Res.SUCCESS(it.list) },
            onFailure = { Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(it)) }
        ).also {
            liveData.value = it
        }
    }
}
