/*
 * Pairs a Month with the TransactionStatus that goes with it.
 */
package com.mobile.whitelabel.models.rent

import com.mobile.whitelabel.enums.Month
import com.mobile.whitelabel.enums.transations.TransactionStatus

data class TellaRioHistoryData(
    val month: Month,
    val status: TransactionStatus
)
