package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.user.RequestEmailCodeUseCase as AutocompleteAddressUseCase
import app.user.SendSmsCodeUseCase as FullAddressUseCase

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
}
