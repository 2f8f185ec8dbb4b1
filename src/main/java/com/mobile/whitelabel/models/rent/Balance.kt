/*
 * Wraps Balances one level deep; unlike most models here, it is not Parcelable.
 */
package com.mobile.whitelabel.models.rent

data class Balance(
    val balances: Balances
)
