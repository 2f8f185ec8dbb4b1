package com.mobile.whitelabel.models.screening.report.credit

import com.squareup.moshi.Json as o_2

/**
 * The timestamp stays a raw String, unparsed; its Specified flag is a separate nullable Boolean.
 */
data class CreditTracking(
  @o_2(name = "TransactionTimeStamp")
  val transactionTimeStamp: String?,
  @o_2(name = "TransactionTimeStampSpecified")
  val transactionTimeStampSpecified: Boolean?,
)
