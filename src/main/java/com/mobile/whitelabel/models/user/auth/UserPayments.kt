/*
 * Parcelable holder for an optional gateway, read from JSON under the plain key gateway.
 */
package com.mobile.whitelabel.models.user.auth

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserPayments(
    val gateway: UserGateway? = null
) : Parcelable
