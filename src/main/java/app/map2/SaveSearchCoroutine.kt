/*
 * Saves a search through the view model's use case and publishes the outcome to savedSearchResult.
 * A success posts Res.SUCCESS with the returned SavedSearch, and a failure posts Res.ERROR with
 * the parsed error.
 */
package app.map2

import kotlinx.coroutines.CoroutineScope
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.SavedSearch

class SaveSearchCoroutine(
    @JvmField val viewModel: MapViewModel,
    @JvmField val savedSearch: SavedSearch,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val savedSearchResult = viewModel.savedSearchResult
        // execute returns a Result, which is inspected here rather than thrown.
        val result = viewModel.saveSearchUseCase.execute(savedSearch)
        val exception = result.exceptionOrNull()
        if (exception == null) {
            val search = result.getOrThrow() as SavedSearch
            savedSearchResult.setValue(Res.SUCCESS(search))
        } else {
            // The exception is parsed into an error response before it is published.
            val response = viewModel.errorParser.parse(exception)
            savedSearchResult.setValue(Res.ERROR<Any?>(response))
        }
    }
}
