/*
 * Parcelable permission flag whose allowed value defaults to false when no argument is passed.
 */
package com.mobile.whitelabel.models.rent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CanPay(val allowed:Boolean = false):Parcelable
