/*
 * Wraps one optional UtilityInternetSocket in the nullable utility property.
 */
package com.mobile.whitelabel.models.utility

data class ZenvoLinInternetSocket(
    val utility: UtilityInternetSocket? = null
)
