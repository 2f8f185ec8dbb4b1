/*
 * Maps a JSON:API "listings" resource: plain attributes come from same-named or snake_case JSON
 * keys, and the partner listing, avatar and unit relationships are held as HasOne links that the
 * getters resolve against the resource's document.
 */
package com.mobile.whitelabel.models.jsonapi

import com.squareup.moshi.Json
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "listings")
data class ListingDetailsTC(
    var uuid: String? = null,
    var status: Int? = null,
    var price: Double? = null,
    @field:Json(name = "contact_name") var contactName: String? = null,
    @field:Json(name = "contact_phone") var contactPhone: String? = null,
    @field:Json(name = "display_phone") var displayPhone: Boolean? = null,
    @field:Json(name = "rentler_listing") var partnerListing: HasOne<PartnerListing>? = null,
    var avatar: HasOne<Avatar>? = null,
    var unit: HasOne<Unit>? = null
) : Resource() {
    /**
     * Returns null when the unit relationship is absent; otherwise the link is looked up in the
     * document this resource was parsed from.
     */
    fun getUnits(): Unit? {
        return unit?.get(document)
    }

    fun getResolvedAvatar(): Avatar? {
        return avatar?.get(document)
    }

    fun getResolvedPartnerListing(): PartnerListing? {
        return partnerListing?.get(document)
    }
}
