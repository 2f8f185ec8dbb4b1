/*
 * Holds nullable flags telling whether each processing option was specified, read from capitalized
 * JSON keys.
 */
package com.mobile.whitelabel.models.screening.report.credit

import com.squareup.moshi.Json

/**
 * The option values themselves are not carried here, only their Specified flags.
 */
data class CreditOptions(
  @Json(name = "ProcessingEnvironmentSpecified")
  val processingEnvironmentSpecified: Boolean?,
  @Json(name = "CountrySpecified")
  val countrySpecified: Boolean?,
  @Json(name = "LanguageSpecified")
  val languageSpecified: Boolean?,
  @Json(name = "ContractualRelationshipSpecified")
  val contractualRelationshipSpecified: Boolean?,
  @Json(name = "PointOfSaleIndicatorSpecified")
  val pointOfSaleIndicatorSpecified: Boolean?,
)
