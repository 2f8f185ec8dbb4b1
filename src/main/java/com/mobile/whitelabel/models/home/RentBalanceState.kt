/*
 * Represents a rent balance outcome as either one of three fixed singleton states or a concrete
 * balance carrying a boolean flag.
 */
package com.mobile.whitelabel.models.home

sealed class RentBalanceState {
    data object ConnectWithLL : RentBalanceState()
    data object RentBalanceAllPaid : RentBalanceState()
    data object RentBalanceNoRequiredLeases : RentBalanceState()

    data class RentBalance(
        val balance: Double,
        val isMore: Boolean
    ) : RentBalanceState()
}
