/*
 * Holds a nullable day count and gross daily, monthly and yearly income as BigDecimal, each
 * defaulting to null.
 */
package com.mobile.whitelabel.models.application.incomeverifications.snappt

import java.math.BigDecimal

data class SnapptReportLanvoZoDetails(
    val consecutiveDays: Int? = null,
    val grossDailyIncome: BigDecimal? = null,
    val grossMonthlyIncome: BigDecimal? = null,
    val grossYearlyIncome: BigDecimal? = null
)
