/*
 * JSON:API application request whose "sections" relationship is resolved against the resource's
 * document into ApplicationRequestSection objects.
 */
package com.mobile.whitelabel.models.jsonapi

import com.squareup.moshi.Json
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "application_request")
data class ApplicationRequest(
    @field:Json(name = "sections")
    var requestSections: HasMany<ApplicationRequestSection>? = null
) : Resource() {

    /**
     * This is null when the sections relationship is absent.
     */
    val requestSectionList get() = requestSections?.get(document)

}
