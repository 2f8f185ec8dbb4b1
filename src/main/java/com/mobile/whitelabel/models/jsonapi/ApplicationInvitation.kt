/*
 * Maps a JSON:API application_invitation resource and turns it into a
 * HomeRequests.InvitationToApplyRequest. The relationship getters resolve rules, application,
 * listing and sender against the document the resource was parsed into. toInviteRequest reads them
 * to pick a listing id and title, preferring the invitation's own listing and otherwise falling
 * back to the listing of the application's unit.
 */
package com.mobile.whitelabel.models.jsonapi

import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.models.HomeRequests
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.jsonapi.user.User
import com.squareup.moshi.Json
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "application_invitation")
data class ApplicationInvitation(
    @field:Json(name = "sender_id") val senderId: Int? = null,
    val email: String? = null,
    @field:Json(name = "created_at") val createdAt: String? = null,
    val rules: HasOne<ApplicationInvitationRules>? = null,
    var application: HasOne<ApplicationDetails>? = null,
    var listing: HasOne<ListingDetailsTC>? = null,
    val sender: HasOne<User>? = null,
) : Resource() {

    val applicationDetails get() = application?.get(document)

    val listingDetails get() = listing?.get(document)

    val rulesDetails get() = rules?.get(document)

    val senderName get() = sender?.get(document)?.name

    fun toInviteRequest(): HomeRequests.InvitationToApplyRequest {
        var listingId: Int? = null
        var listingTitle: String? = null
        // isOld stays true unless the invitation's own listing resolves to a partner listing, and
        // it is passed as the request's last argument.
        var isOld = true
        listingDetails?.getResolvedPartnerListing()?.let {
            // toIntOrNull gives null for a non-numeric listed listing id rather than throwing.
            listingId = it.getListedListingId()?.toIntOrNull()
            listingTitle = it.data?.fullAddress
            isOld = false
        }

        // Without a listing of its own, the invitation takes the listing of its application
        if (isOld) {
            // If any link in this chain is missing, both values stay null while isOld remains
            // true.
            listingId = applicationDetails?.getUnit()?.getListing()?.getResolvedPartnerListing()?.getListedListingId()?.toIntOrNull()
            listingTitle = applicationDetails?.getUnit()?.getListing()?.getResolvedPartnerListing()?.data?.fullAddress
        }

        return HomeRequests.InvitationToApplyRequest(
            id.getNumbersFromInput(),
            createdAt ?: "",
            listingId,
            senderName,
            listingTitle,
            isOld
        )
    }

}
