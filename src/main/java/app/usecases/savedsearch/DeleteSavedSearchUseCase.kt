/*
 * Deletes a saved search through the saved-searches API, using the String passed as params, and
 * returns the call's result.
 */
package app.usecases.savedsearch

import app.savedsearches.SavedSearchesApiHolder
import com.mobile.whitelabel.base.BaseUseCase

class DeleteSavedSearchUseCase(private val savedSearchesRepository: SavedSearchesApiHolder) :
    BaseUseCase<Any?, Any?>() {

    override suspend fun executeOnBackground(params: Any?): Any {
        // A non-String or null params throws at the cast.
        return savedSearchesRepository.savedSearchesApiService.deleteSavedSearch(params as String)
    }
}
