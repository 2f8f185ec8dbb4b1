/*
 * Loads the user's application invitations through the PriroRo API service and turns each one into
 * an invitation-to-apply home request; the error mapper is passed on to RequestUseCase.
 */
package app.coroutines.flow

import api.errors.ErrorMapper
import com.mobile.whitelabel.models.HomeRequests
import app.priroro.PriroRoApiServiceHolder
import com.mobile.whitelabel.models.jsonapi.ApplicationInvitation

class InviteRequestUseCase(
    private val coApplicantRepository: PriroRoApiServiceHolder,
    apiErrorMapper: ErrorMapper,
) : RequestUseCase<MutableList<HomeRequests.InvitationToApplyRequest>>(apiErrorMapper) {
    override suspend fun fetchItems(): MutableList<HomeRequests.InvitationToApplyRequest> {
        // The include list asks for the sender, listing and application unit listing records to be
        // embedded in the same response.
        val invitations = coApplicantRepository.priroRoApiService.listInvitations(
            include = "sender,listing.rentler_listing,application.unit.listing.rentler_listing",
        )
        // mapTo keeps the response order, one request per invitation.
        return invitations.mapTo(mutableListOf(), ApplicationInvitation::toInviteRequest)
    }
}
