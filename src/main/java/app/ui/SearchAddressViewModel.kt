package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import app.user.AutocompleteAddressUseCase
import app.user.FullAddressUseCase

import api.errors.ErrorMapper

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import com.mobile.whitelabel.models.user.AutocompleteAddress

class SearchAddressViewModel(
    val autocompleteAddressUseCase: AutocompleteAddressUseCase,
    val fullAddressUseCase: FullAddressUseCase,
    val apiErrorMapper: ErrorMapper
) : ViewModel() {
    /**
     * Both results are held as Res, so observers get either the data or an error already passed
     * through apiErrorMapper.
     */
    val autocompleteResult = MutableLiveData<Res<ArrayList<AutocompleteAddress>>>()
    val fullAddressResult = MutableLiveData<Res<AddressInfo>>()

    /** Looks up the addresses matching [query]; the matches (or the error) go to autocompleteResult. */
    fun autocompleteAddress(query: String) {
        viewModelScope.launch { fetchAutocomplete(query) }
    }

    /** Empties the list of matches. */
    fun clearAutocompleteValues() {
        autocompleteResult.value = Res.SUCCESS(arrayListOf())
    }

    /** Loads the full address of the match [id]; it (or the error) goes to fullAddressResult. */
    fun fetchFullAddress(id: String) {
        viewModelScope.launch {
            fullAddressUseCase.execute(id)
                .onSuccess { fullAddressResult.value = Res.SUCCESS(it) }
                .onFailure { fullAddressResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it)) }
        }
    }
}
