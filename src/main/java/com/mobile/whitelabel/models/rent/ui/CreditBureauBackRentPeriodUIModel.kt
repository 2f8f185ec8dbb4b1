/*
 * Gives year headings and month history entries one sealed parent type, so a single list can hold
 * both kinds of row.
 */
package com.mobile.whitelabel.models.rent.ui

import com.mobile.whitelabel.models.rent.TellaRioHistoryData

sealed class CreditBureauBackRentPeriodUIModel {

    data class YearHeader(
        val year: String
    ) : CreditBureauBackRentPeriodUIModel()

    data class MonthData(
        val data: TellaRioHistoryData
    ) : CreditBureauBackRentPeriodUIModel()
}
