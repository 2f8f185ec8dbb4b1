/*
 * Loads one utility through the view model's use case and publishes either the utility or a mapped
 * error to utilityResult.
 */
package utilities.detail

import com.mobile.whitelabel.models.Res

suspend fun fetchUtility(viewModel: UtilitiesDetailViewModel, utilityId: String) {
    val result = viewModel.utilityUseCase.execute(utilityId)

    val exception = result.exceptionOrNull()
    if (exception == null) {
        val utility = result.getOrThrow()
        viewModel.utilityResult.value = Res.SUCCESS(utility)
        // A null item list is stored as an empty list, keyed by the requested id.
        viewModel.zenvoLinObservable.putUtilities(utilityId, utility.itemList ?: emptyList())
    } else {
        val error = viewModel.apiErrorMapper.toErrorResponse(exception)
        viewModel.utilityResult.value = Res.ERROR(error)
    }
}
