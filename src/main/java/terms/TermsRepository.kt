package terms

import app.api3.TermsApi
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.terms.TermsAcceptRequestData
import com.mobile.whitelabel.models.terms.TermsPolicyResp

/** The terms and conditions on the server: the latest version to show, and its acceptance. */
class TermsRepository(private val api: TermsApi) {

    /** Where the use cases read from; the repository itself. */
    val dataSource: TermsRepository
        get() = this

    suspend fun loadTerms(): TermsPolicyResp = api.getTermsPolicy()

    suspend fun acceptTerms(body: TermsAcceptRequestData): EmptyArrayResponse = api.acceptTerms(body)
}
