/*
 * Maps a JSON:API "units" resource: optional unit attributes plus listing and property
 * relationships, which the getters resolve against the resource's own document.
 */
package com.mobile.whitelabel.models.jsonapi

import com.mobile.whitelabel.enums.PropertyUnitType

import com.squareup.moshi.Json

import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "units")
data class Unit(
    @field:Json(name = "insurance_is_mobile_home")
    val insuranceIsMobileHome: Boolean? = null,
    val bedrooms: Int? = null,
    val type: PropertyUnitType? = null,
    val bathrooms: Int? = null,
    val size: Double? = null,
    val price: Double? = null,
    val name: String? = null,

    var listing: HasOne<ListingDetailsTC>? = null,
    var property: HasOne<Property>? = null,

    ) : Resource() {

    /**
     * Returns null when no listing relationship was set; otherwise looks the related resource up
     * in the enclosing document.
     */
    fun getListing() = listing?.get(document)

    fun getProperty() = property?.get(document)
}
