/*
 * Models a parsed credit report, with its applicants, transaction control and requested consumer
 * each under a capitalized JSON key, typed as a ScreeningProductType.
 */
package com.mobile.whitelabel.models.screening.report.credit

import com.mobile.whitelabel.models.screening.report.ScreeningProductType
import com.mobile.whitelabel.models.screening.report.credit.applicant.TuApplicant
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at compile time, and every property defaults to null, so a missing
 * key leaves that field null.
 */
@JsonClass(generateAdapter = true)
data class CreditReport(
  @Json(name = "Version")
  val version: String? = null,
  @Json(name = "Document")
  val document: Int? = null,
  @Json(name = "Applicants")
  val applicants: List<TuApplicant>? = null,
  @Json(name = "EntityID")
  val entityID: String? = null,
  @Json(name = "SearchStatus")
  val searchStatus: Int? = null,
  @Json(name = "TransactionControl")
  val transactionControl: TransactionControl? = null,
  @Json(name = "RequestedConsumer")
  val requestedConsumer: RequestedConsumer? = null,
  @Json(name = "PermissiblePurpose")
  val permissiblePurpose: String? = null,
) : ScreeningProductType
