/*
 * Fetches the terms policy from the repository's data source in executeOnBackground and ignores
 * the request argument.
 */
package terms.usecase

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.terms.TermsPolicyResp
import terms.TermsRepository

class LoadTermsUseCase(
    private val repository: TermsRepository
) : BaseUseCase<Any?, TermsPolicyResp>() {

    override suspend fun executeOnBackground(request: Any?): TermsPolicyResp {
        return repository.dataSource.loadTerms()
    }
}
