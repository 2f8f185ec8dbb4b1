package com.mobile.whitelabel.models.screening.report.credit

import com.squareup.moshi.Json as o_2

/**
 * Holds only the Specified flags. Each is a nullable Boolean, so null differs from false and needs
 * its own handling.
 */
data class CreditOptions(
  @o_2(name = "ProcessingEnvironmentSpecified")
  val processingEnvironmentSpecified: Boolean?,
  @o_2(name = "CountrySpecified")
  val countrySpecified: Boolean?,
  @o_2(name = "LanguageSpecified")
  val languageSpecified: Boolean?,
  @o_2(name = "ContractualRelationshipSpecified")
  val contractualRelationshipSpecified: Boolean?,
  @o_2(name = "PointOfSaleIndicatorSpecified")
  val pointOfSaleIndicatorSpecified: Boolean?,
)
