/*
 * Deletes a saved search by id through the view model's use case and posts the outcome to
 * removeResult, with failures mapped through apiErrorMapper.
 */
package app.listings.search

import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res

class RemoveSavedSearchAction(private val viewModel: ListOfListingsViewModel, private val searchId: String) {
    suspend operator fun invoke() {
        viewModel.removeSavedSearchUseCase.execute(searchId).onSuccess {
            viewModel.removeResult.value = Res.SUCCESS(it as EmptyResponse)
        }.onFailure {
            viewModel.removeResult.value = Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(it))
        }
    }
}
