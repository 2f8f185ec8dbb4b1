package app.coroutines.flow

import api.errors.ErrorMapper
import app.priroro.PriroRoApiServiceHolder
import com.mobile.whitelabel.models.jsonapi.ApplicationInvitation

class InviteRequestUseCase(
    private val coApplicantRepository: PriroRoApiServiceHolder,
    apiErrorMapper: ErrorMapper,
) : BasePlayer(apiErrorMapper) {
    override suspend fun fetchItems(): MutableList<InviteRequest> {
        // Related sender and listing records come in the same response through include.
        val invitations = coApplicantRepository.priroRoApiService.getInvitations(
            include = "sender,listing.rentler_listing,application.unit.listing.rentler_listing",
        )
        // Every invitation becomes one request, and none are filtered out.
        return invitations.mapTo(mutableListOf(), ApplicationInvitation::toInviteRequest)
    }
}
