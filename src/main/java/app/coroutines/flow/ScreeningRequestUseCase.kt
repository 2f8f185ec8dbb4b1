package app.coroutines.flow

import api.errors.ErrorMapper
import com.mobile.whitelabel.models.HomeRequests
import screeningapi.ScreeningApiHolder
import com.mobile.whitelabel.models.screening.ScreeningReport

class ScreeningRequestUseCase(
    apiErrorMapper: ErrorMapper,
    private val screeningApiHolder: ScreeningApiHolder,
) : RequestUseCase<MutableList<HomeRequests.ScreeningRequest>>(apiErrorMapper) {
    override suspend fun fetchItems(): MutableList<HomeRequests.ScreeningRequest> {
        // Asks only for screenings that require actions. Each returned report maps to exactly one request, in
        // response order.
        val screeningRequests =
            screeningApiHolder.screeningApiService
                .getScreenings(requiresActions = true)
                .mapTo(mutableListOf(), ScreeningReport::toScreeningRequest)
        return screeningRequests
    }
}
