/*
 * Parcelable connection request setup; every property has a default, so it can be built without
 * arguments.
 */
package com.mobile.whitelabel.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConnectionRequestSetupData(
    var isCreate: Boolean = true,
    var senderName: String = "",
    var invitationId: Int = 0
) : Parcelable
