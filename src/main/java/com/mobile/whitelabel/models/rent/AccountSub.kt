/*
 * Parcelable wrapper around a single nullable name, so it can be put in a Bundle.
 */
package com.mobile.whitelabel.models.rent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountSub(val name:String?):Parcelable
