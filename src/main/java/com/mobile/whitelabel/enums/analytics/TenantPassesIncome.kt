/*
 * Analytics event recording who paid, sent as the single paidBy parameter.
 */
package com.mobile.whitelabel.enums.analytics

import com.mobile.whitelabel.enums.AnalyticsEventNames

class TenantPassesIncome(val paidBy: String) : AnalyticsEvents(
    AnalyticsEventNames.TENANT_PASSES_INCOME,
    mapOf("paidBy" to paidBy),
)
