package com.mobile.whitelabel.models.screening.report.credit

import com.mobile.whitelabel.models.screening.report.ScreeningProductType
import com.mobile.whitelabel.models.screening.report.credit.applicant.TuApplicant
import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as r_2

/**
 * Every property defaults to null, so an instance can be built with no arguments and any absent
 * field stays null. It implements ScreeningProductType and fits wherever that type is expected.
 */
@r_2(generateAdapter = true)
data class CreditReport(
  @o_2(name = "Version")
  val version: String? = null,
  @o_2(name = "Document")
  val document: Int? = null,
  @o_2(name = "Applicants")
  val applicants: List<TuApplicant>? = null,
  @o_2(name = "EntityID")
  val entityID: String? = null,
  @o_2(name = "SearchStatus")
  val searchStatus: Int? = null,
  @o_2(name = "TransactionControl")
  val transactionControl: TransactionControl? = null,
  @o_2(name = "RequestedConsumer")
  val requestedConsumer: RequestedConsumer? = null,
  @o_2(name = "PermissiblePurpose")
  val permissiblePurpose: String? = null,
) : ScreeningProductType
