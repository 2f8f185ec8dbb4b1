package usecase

import app.listings.ReportListingUseCase
import captcha.ReCaptcha
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.details.SendQuestionRequest
import com.mobile.whitelabel.models.details.SendQuestionResponse

/**
 * Requests a tour of a partner listing: the input pairs the partner listing id with the request,
 * which goes out marked with the tour's captcha event.
 */
class SendRequestTourUseCase(
    private val listingsRepository: ReportListingUseCase,
    private val reCaptcha: ReCaptcha,
) : BaseUseCase<Pair<String, SendQuestionRequest>, SendQuestionResponse>() {
    override suspend fun executeOnBackground(data: Pair<String, SendQuestionRequest>): SendQuestionResponse {
        val (partnerListingId, request) = data
        request.setBradeNixCaptchaEvent()
        return listingsRepository.listingsApiService.bradeNix(partnerListingId, request)
    }
}
