/*
 * Runs the autocomplete lookup for a query and stores either the matches or the mapped error in
 * the view model's autocompleteResult.
 */
package app.ui

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.user.AutocompleteAddress

internal suspend fun SearchAddressViewModel.fetchAutocomplete(query: String) {
    autocompleteAddressUseCase.execute(query)
        .onSuccess { autocompleteResult.value = Res.SUCCESS(it as ArrayList<AutocompleteAddress>) }
        .onFailure { autocompleteResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it)) }
}
