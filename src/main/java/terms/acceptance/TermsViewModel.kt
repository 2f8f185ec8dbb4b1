/*
 * Holds the state of the terms screen: the loaded template, the acceptance result and the version
 * to accept. Its two methods launch the fetchTerms and acceptTerms extension functions, which
 * write back into these fields.
 */
package terms.acceptance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import terms.acceptance.acceptTerms as sendAcceptance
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

    val templateState = MutableLiveData<Res<String>>()

    val acceptState = MutableLiveData<Res<EmptyArrayResponse>>()

    /**
     * Written only by fetchTerms when a template is present, and sent unchanged by the acceptance
     * request.
     */
    var termsVersion: String = ""

    /** Loads the latest terms into templateState. */
    fun getLatestTermAndConditions() {
        // Each call starts a separate coroutine in viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch { fetchTerms() }
    }

    /** Accepts the terms version last loaded; the answer goes to acceptState. */
    fun acceptTerms() {
        // The extension is called under its import alias because a member acceptTerms takes
        // precedence over an extension of the same name; calling acceptTerms() here would recurse
        // into this method.
        viewModelScope.launch { sendAcceptance() }
    }

}
