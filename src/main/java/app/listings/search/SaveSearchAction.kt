/*
 * Sends a saved search to the view model's add use case and posts the stored search, or a mapped
 * error, to savedSearchResult.
 */
package app.listings.search

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.SavedSearch

class SaveSearchAction(private val viewModel: ListOfListingsViewModel, private val search: SavedSearch) {
    suspend operator fun invoke() {
        viewModel.addSaveSearchUseCase.execute(search).onSuccess {
            viewModel.savedSearchResult.value = Res.SUCCESS(it as SavedSearch)
        }.onFailure {
            viewModel.savedSearchResult.value = Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(it))
        }
    }
}
