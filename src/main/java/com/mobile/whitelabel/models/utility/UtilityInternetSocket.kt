/*
 * Data holder with an optional id for an internet socket.
 */
package com.mobile.whitelabel.models.utility

data class UtilityInternetSocket(
    val id: String? = null
)
