/*
 * Holds a transaction timestamp as raw text, plus a flag telling whether it was specified.
 */
package com.mobile.whitelabel.models.screening.report.credit

import com.squareup.moshi.Json

data class CreditTracking(
  @Json(name = "TransactionTimeStamp")
  val transactionTimeStamp: String?,
  @Json(name = "TransactionTimeStampSpecified")
  val transactionTimeStampSpecified: Boolean?,
)
