/*
 * Fetches the saved searches and stores the result or mapped error in savedSearchesResult.
 */
package app.find

import com.mobile.whitelabel.models.Res

suspend fun FindViewModel.loadSavedSearches() {
    savedSearchesResult.value = fetchSavedSearchesUseCase.execute(null).fold({
        Res.SUCCESS(it)
    }, {
        Res.ERROR(errorMapper.toErrorResponse(it))
    })
}
