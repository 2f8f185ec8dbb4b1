/*
 * Models a JSON:API "lease_roommate" resource for moshi-jsonapi. Attributes map to nullable
 * fields, and each relationship is resolved against the resource's enclosing document through its
 * matching accessor function. Every meta-based query goes through getMeta, which decodes the meta
 * block again on each call with the Moshi passed in. Boolean queries fall back to false when the
 * meta or the field is missing.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import com.mobile.whitelabel.models.jsonapi.FileTC
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "lease_roommate")
data class LeaseRoommate(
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

  val contact: HasOne<Client>? = null,
  val insurance: HasOne<Insurance>? = null,
  private var signature: HasOne<FileTC>? = null,
  private var initials: HasOne<FileTC>? = null
) : Resource() {

  /**
   * Looks up the related resource in the enclosing document, and returns null when the
   * relationship itself is absent.
   */
  fun contact() =
    contact?.get(document)

  fun insurance() =
    insurance?.get(document)

  /**
   * The signature and initials relationships are private, so callers only reach them through these
   * accessors, which return the resolved FileTC.
   */
  fun signature() =
    signature?.get(document)

  fun initials() =
    initials?.get(document)

  fun creditBureauDetails(moshi: Moshi): CreditBureauDetails? =
    getMeta(moshi)?.creditBureauDetails

  fun creditBureauPrice(moshi: Moshi): CreditBureauPrice? =
    getMeta(moshi)?.creditBureauPrice

  /**
   * Stays nullable, unlike the flags below, so null here means no credit bureau details were sent.
   */
  fun hasBillingAddress(moshi: Moshi): Boolean? =
    creditBureauDetails(moshi)?.hasBillingAddress

  fun hasInsurance(moshi: Moshi): Boolean =
    getMeta(moshi)?.hasInsurance ?: false

  fun wasSigned(moshi: Moshi): Boolean =
    getMeta(moshi)?.wasSigned ?: false

  fun hasSubscription(moshi: Moshi): Boolean =
    getMeta(moshi)?.hasCreditBureauSubscription ?: false

  /**
   * Returns false when any link in the chain is null: meta, rules, canSubscribe or allowed.
   */
  fun canSubscribe(moshi: Moshi): Boolean {
    val rules = getMeta(moshi)?.rules
    return rules?.canSubscribe?.allowed ?: false
  }

  // Decodes the resource's meta block, or null when absent or of another type
  fun getMeta(moshi: Moshi) =
    meta?.get(moshi.adapter(LeaseRoommateMeta::class.java)) as? LeaseRoommateMeta
}
