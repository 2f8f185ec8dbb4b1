package terms.usecase

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.terms.TermsAcceptRequestData
import repo.TermsRepository

class AcceptTermsUseCase(
    private val repository: TermsRepository
) : BaseUseCase() {

    override suspend fun executeOnBackground(request: Any?): Any? {
        // The cast throws unless request is a non-null TermsAcceptRequestData.
        return repository.dataSource.acceptTerms(request as TermsAcceptRequestData)
    }
}
