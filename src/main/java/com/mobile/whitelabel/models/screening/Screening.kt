/*
 * Models a JSON:API screening resource read with Moshi. Its related reports are resolved against
 * the resource's document, and accessors pick typed reports out of them by product. Each report
 * accessor takes the first related entry whose product matches. It then returns that entry's
 * report only if it has the expected class, and null otherwise. Meta is decoded on demand, with a
 * Moshi the caller supplies, into ScreeningMeta to reach the applicant and the paid flag.
 */
package com.mobile.whitelabel.models.screening

import com.mobile.whitelabel.enums.ScreeningProductTypes
import com.mobile.whitelabel.models.screening.report.asurint.ApplicantAsurint
import com.mobile.whitelabel.models.screening.report.asurint.AsurintReport
import com.mobile.whitelabel.models.screening.report.asurint.TransUnionReport
import com.mobile.whitelabel.models.screening.report.credit.CreditReport
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "screening")
data class Screening(
    @field:Json(name = "application_id")
    var applicationId: Int? = null,
    var status: Int? = null,
    @field:Json(name = "package_type")
    var packageType: String? = null,
    @field:Json(name = "created_at")
    var createdAt: String? = null,
    @field:Json(name = "expires_at")
    var expiresAt: String? = null,
    var price: Double? = null,
    @field:Json(name = "payment_responsible")
    var paymentResponsible: String? = null,
    @field:Json(name = "is_awaiting_renter_identity_verification")
    var isAwaitingRenterIdentityVerification: Boolean = false,
    var reports: HasMany<TransUnionReport>? = null
) : Resource() {
    /**
     * Matches any product other than credit, so when several non-credit reports exist, the list
     * order decides which one is returned.
     */
    fun asurintReport(): AsurintReport? {
        return reports?.get(document)
            ?.firstOrNull { it.product != ScreeningProductTypes.CREDIT.value }
            ?.report
            ?.takeIf { it is AsurintReport } as? AsurintReport
    }

    fun credit(): CreditReport? {
        return reports?.get(document)
            ?.firstOrNull { it.product == ScreeningProductTypes.CREDIT.value }
            ?.report
            ?.takeIf { it is CreditReport } as? CreditReport
    }

    fun criminalAsurintReport(): AsurintReport? {
        return reports?.get(document)
            ?.firstOrNull { it.product == ScreeningProductTypes.CRIMINAL.value }
            ?.report
            ?.takeIf { it is AsurintReport } as? AsurintReport
    }

    fun evictionAsurintReport(): AsurintReport? {
        return reports?.get(document)
            ?.firstOrNull { it.product == ScreeningProductTypes.EVICTION.value }
            ?.report
            ?.takeIf { it is AsurintReport } as? AsurintReport
    }

    /**
     * Decodes meta again on every call. Returns null if there is no meta or if the decoded meta
     * has no applicant.
     */
    fun getApplicant(moshi: Moshi): ApplicantAsurint? {
        return meta?.get(moshi.adapter(ScreeningMeta::class.java))?.takeIf { it is ScreeningMeta }
            ?.let { it as ScreeningMeta }?.applicant
    }

    /**
     * Returns true only when meta exists and its paid value is exactly true. Missing meta or a
     * null paid value gives false.
     */
    fun getIsPaidScreening(moshi: Moshi): Boolean {
        return meta?.get(moshi.adapter(ScreeningMeta::class.java))?.takeIf { it is ScreeningMeta }
            ?.let { (it as ScreeningMeta) }?.paid == true
    }
}
