/*
 * Creates a saved search on the saved-searches API from the SavedSearch passed as params and
 * returns the call's result.
 */
package app.usecases.savedsearch

import app.savedsearches.SavedSearchesApiHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.jsonapi.SavedSearch

class SaveSavedSearchUseCase(private val savedSearchesRepository: SavedSearchesApiHolder) :
    BaseUseCase<Any?, Any?>() {

    override suspend fun executeOnBackground(params: Any?): Any {
        // Any params that is not a SavedSearch, including null, throws before the request is made.
        return savedSearchesRepository.savedSearchesApiService.createSavedSearch(params as SavedSearch)
    }
}
