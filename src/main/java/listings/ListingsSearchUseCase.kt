/*
 * The pair's second, the question request, goes unchanged to askQuestion together with the first,
 * and its response is returned as the result.
 */
package listings

import app.listings.ReportListingUseCase
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.details.SendQuestionRequest
import com.mobile.whitelabel.models.details.SendQuestionResponse

/** Asks the partner listing (the pair's first) a question. */
class ListingsSearchUseCase(private val repository: ReportListingUseCase) :
    BaseUseCase<Pair<String, SendQuestionRequest>, SendQuestionResponse>() {
    override suspend fun executeOnBackground(data: Pair<String, SendQuestionRequest>): SendQuestionResponse =
        repository.listingsApiService.askQuestion(data.first, data.second)
}
