package terms.usecase

import com.mobile.whitelabel.base.BaseUseCase
import repo.TermsRepository

class LoadTermsUseCase(
    private val repository: TermsRepository
) : BaseUseCase() {

    override suspend fun executeOnBackground(request: Any?): Any? {
        // The request argument is ignored; loading terms takes no input.
        return repository.dataSource.loadTerms()
    }
}
