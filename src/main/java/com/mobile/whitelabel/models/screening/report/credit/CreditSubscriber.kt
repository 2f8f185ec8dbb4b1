/*
 * Holds the subscriber's industry, member and inquiry prefix codes, each nullable and read from a
 * capitalized JSON key.
 */
package com.mobile.whitelabel.models.screening.report.credit

import com.squareup.moshi.Json

data class CreditSubscriber(
  @Json(name = "IndustryCode")
  val industryCode: String?,
  @Json(name = "MemberCode")
  val memberCode: String?,
  @Json(name = "InquirySubscriberPrefixCode")
  val inquirySubscriberPrefixCode: String?,
)
