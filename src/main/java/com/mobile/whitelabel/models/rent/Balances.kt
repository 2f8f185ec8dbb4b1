/*
 * Maps the JSON key transactions_outstanding onto a Total, which is referenced by its fully
 * qualified name.
 */
package com.mobile.whitelabel.models.rent

import com.google.gson.annotations.SerializedName

data class Balances(
    @SerializedName("transactions_outstanding")
    val transactionsOutstanding: com.mobile.whitelabel.models.rent.Total
)
