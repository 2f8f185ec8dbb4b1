package app.coroutines.flow

import api.errors.ErrorMapper
import app.screening.ScreeningRepository
import com.mobile.whitelabel.models.screening.ScreeningReport

class ScreeningRequestUseCase(
    apiErrorMapper: ErrorMapper,
    private val screeningRepository: ScreeningRepository,
) : BasePlayer(apiErrorMapper) {
    override suspend fun fetchItems(): MutableList<ScreeningRequest> {
        // Passes sgExcludeNotified = true. Each returned report maps to exactly one request, in
        // response order.
        val screeningRequests =
            screeningRepository.screeningApiService
                .getScreeningReports(sgExcludeNotified = true)
                .mapTo(mutableListOf(), ScreeningReport::toScreeningRequest)
        return screeningRequests
    }
}
