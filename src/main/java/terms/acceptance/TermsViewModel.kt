package terms.acceptance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.Res
import datastore.DataStore
import favorites2.LogoutViewModel
import terms.usecase.AcceptTermsUseCase
import terms.usecase.LoadTermsUseCase

class TermsViewModel(
    val logOutHelper: LogoutViewModel,
    val dataStore: DataStore,
    val apiErrorMapper: ErrorMapper,
    val getTermsUseCase: LoadTermsUseCase,
    val acceptTermsUseCase: AcceptTermsUseCase
) : ViewModel() {

    /**
     * Set by fetchTerms to the template text or an error.
     */
    val templateState = MutableLiveData<Res<String>>()

    val acceptState = MutableLiveData<Res<EmptyArrayResponse>>()

    /**
     * Written by fetchTerms only on a non-null template, and read by acceptTerms.
     */
    var termsVersion: String = ""

}
