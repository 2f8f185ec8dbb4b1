/*
 * Analytics event naming which checks the tenant paid for.
 */
package com.mobile.whitelabel.enums.analytics

import com.mobile.whitelabel.enums.AnalyticsEventNames

class TenantPaysIncomeScreening(val paidForIncome: Boolean?, val paidForScreening: Boolean?) : AnalyticsEvents(
    AnalyticsEventNames.TENANT_PAYS_INCOME_SCREENING,
    mutableMapOf<String, String>().apply {
        /**
         * A key is added only for true; false and null both leave it out, so the map can be empty.
         */
        if (paidForScreening == true) put("paidForScreening", "yes")
        if (paidForIncome == true) put("paidForIncome", "yes")
    },
)
