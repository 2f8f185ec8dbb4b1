/*
 * Models a notice recipient as a JSON:API resource. It holds plain attributes and one-to-one links
 * to a contact, insurance, signature and initials. The link accessors resolve each link against
 * the document that owns this resource. The other checks decode the meta block with a Moshi
 * adapter on every call.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import com.mobile.whitelabel.models.jsonapi.FileTC
import com.squareup.moshi.Moshi
import com.squareup.moshi.Json
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "notice_recipient")
data class NoticeRecipient(
    @field:Json(name = "tenant_id")
    val tenantId: Int? = null,
    @field:Json(name = "user_client_id")
    val userClientId: Int? = null,
    @field:Json(name = "is_insurance_required")
    val isInsuranceRequired: Boolean? = null,
    @field:Json(name = "is_signature_required")
    val isSignatureRequired: Boolean? = null,
    @field:Json(name = "has_expired_insurance")
    val hasExpiredInsurance: Boolean? = null,
    val contact: HasOne<Client?>? = null,
    val insurance: HasOne<Insurance?>? = null,
    private var signature: HasOne<FileTC?>? = null,
    private var initials: HasOne<FileTC?>? = null
) : Resource() {
    /**
     * The check is false when meta is absent, fails to decode, has no rule or has no allowed
     * value; it is true only when allowed is exactly true.
     */
    fun canSubscribe(moshi: Moshi) =
        getMeta(moshi)?.rules?.canSubscribe?.allowed == true

    /**
     * The result is null when the relationship itself is absent; otherwise the library looks up
     * the linked resource in the owning document.
     */
    fun contact() =
        contact?.get(document)

    fun creditBureauDetails(moshi: Moshi) =
        getMeta(moshi)?.creditBureauDetails

    fun creditBureauPrice(moshi: Moshi) =
        getMeta(moshi)?.creditBureauPrice

    // Decodes the resource's meta block as LeaseRoommateMeta
    fun getMeta(moshi: Moshi) =
        getMeta()?.get(moshi.adapter(LeaseRoommateMeta::class.java)) as? LeaseRoommateMeta

    /**
     * hasInsurance, hasSubscription and wasSigned follow the same rule: missing or undecodable
     * meta counts as false.
     */
    fun hasInsurance(moshi: Moshi) =
        getMeta(moshi)?.hasInsurance == true

    fun hasSubscription(moshi: Moshi) =
        getMeta(moshi)?.hasCreditBureauSubscription == true

    fun initials() =
        initials?.get(document)

    fun insurance() =
        insurance?.get(document)

    /**
     * signature and initials are private vars, so callers reach them only through these resolving
     * accessors.
     */
    fun signature() =
        signature?.get(document)

    fun wasSigned(moshi: Moshi) =
        getMeta(moshi)?.wasSigned == true
}
