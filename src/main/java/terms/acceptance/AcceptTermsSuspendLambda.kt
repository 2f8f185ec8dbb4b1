/*
 * Sends the user's acceptance of the loaded terms version and reports the outcome through
 * acceptState on the TermsViewModel.
 */
package terms.acceptance

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.terms.TermsAcceptRequestData
import datastore.AppDataStore

suspend fun TermsViewModel.acceptTerms(){
    // dataStore must actually be an AppDataStore, or the cast throws before any request is made.
    val id = (dataStore as AppDataStore).uniqueId
    // termsVersion is the value fetchTerms last stored, or still its initial value if no template
    // has loaded yet.
    acceptTermsUseCase.execute(TermsAcceptRequestData(id, true,true,termsVersion)).also{ info ->
        when {
            info.isSuccess -> {
                // The stored auth data is told too, so the main screen does not ask again.
                dataStore.saveAuthData(dataStore.getAuthData()?.copy(acceptedTerms = true))
                acceptState.value = Res.SUCCESS(data = info.getOrThrow())
            }
            info.isFailure -> {
                val exception = info.exceptionOrNull()
                // A failure that yields no exception leaves acceptState unchanged.
                if (exception != null) {
                    val errorResponse = apiErrorMapper.toErrorResponse(exception)
                    acceptState.value = Res.ERROR(error = errorResponse)
                }
            }
        }
    }
}
