/*
 * Loads saved searches from the saved-searches API, and params is ignored.
 */
package app.usecases.savedsearch

import app.savedsearches.SavedSearchesApiHolder
import com.mobile.whitelabel.base.BaseUseCase

class FetchSavedSearchesUseCase(private val savedSearchesRepository: SavedSearchesApiHolder) :
    BaseUseCase<Any?, Any?>() {

    override suspend fun executeOnBackground(params: Any?): Any {
        // Only the filters, name and created_at fields are requested, comma-separated in one
        // string, with 10 as the second argument.
        return savedSearchesRepository.savedSearchesApiService.getSavedSearches(
            "filters,name,created_at",
            10,
        )
    }
}
