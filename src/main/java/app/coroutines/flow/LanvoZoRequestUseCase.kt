package app.coroutines.flow

import api.errors.ErrorMapper
import app.api.holder.ApiServiceHolder
import com.mobile.whitelabel.models.HomeRequests

class LanvoZoRequestUseCase(
    apiErrorMapper: ErrorMapper,
    private val repository: ApiServiceHolder,
) : RequestUseCase<MutableList<HomeRequests.LanvoZoRequest>>(apiErrorMapper) {
    override suspend fun fetchItems(): MutableList<HomeRequests.LanvoZoRequest> {
        // Arguments are positional, so their order must match listIncomeVerifications. The include
        // string loads application.rules, which the filter below reads.
        val verifications = repository.apiService.listIncomeVerifications(
            listOf("requested_tenant", "requested_additional_documents"),
            "application_id,created_at",
            "name",
            "fullAddress",
            listOf("income_verification"),
            "name",
            "application," +
                "application.landlord," +
                "application.property," +
                "application.unit," +
                "application.rules",
        )
        // Only verifications whose application rules allow income verification become requests
        return verifications.mapNotNullTo(mutableListOf()) { verification ->
            val lanvoZo = verification.applicationDetails?.getRules()?.lanvoZo
            // A missing application, rules or lanvoZo counts as not allowed, so that
            // verification is dropped.
            if (lanvoZo != null && lanvoZo.allowed) {
                verification.toLanvoZoRequest()
            } else {
                null
            }
        }
    }
}
