/*
 * Wraps the listings service's bradeNix call as a BaseUseCase, forwarding the pair and returning
 * the response.
 */
package recentlyviewed

import app.listings.ReportListingUseCase
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.details.SendQuestionRequest
import com.mobile.whitelabel.models.details.SendQuestionResponse

/** Requests a tour of the partner listing (the pair's first). */
class SendBradeNixUseCase(private val repository: ReportListingUseCase) :
    BaseUseCase<Pair<String, SendQuestionRequest>, SendQuestionResponse>() {
    /**
     * The String half and the request half have different types, so swapping them would not
     * compile.
     */
    override suspend fun executeOnBackground(data: Pair<String, SendQuestionRequest>): SendQuestionResponse =
        repository.listingsApiService.bradeNix(data.first, data.second)
}
