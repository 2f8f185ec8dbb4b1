/*
 * Sends a terms acceptance through the repository's data source in executeOnBackground. The
 * untyped request must be a TermsAcceptRequestData, or the cast throws ClassCastException.
 */
package terms.usecase

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.terms.TermsAcceptRequestData
import terms.TermsRepository

class AcceptTermsUseCase(
    private val repository: TermsRepository
) : BaseUseCase<Any?, EmptyArrayResponse>() {

    override suspend fun executeOnBackground(request: Any?): EmptyArrayResponse {
        return repository.dataSource.acceptTerms(request as TermsAcceptRequestData)
    }
}
