package com.mobile.whitelabel.models.screening.report.credit

import com.squareup.moshi.Json as o_2

/**
 * All three codes are nullable Strings with no defaults, so each must be passed explicitly.
 */
data class CreditSubscriber(
  @o_2(name = "IndustryCode")
  val industryCode: String?,
  @o_2(name = "MemberCode")
  val memberCode: String?,
  @o_2(name = "InquirySubscriberPrefixCode")
  val inquirySubscriberPrefixCode: String?,
)
