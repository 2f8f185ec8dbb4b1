/*
 * Mutable permission flag in which null, the default, is a third state apart from true and false.
 */
package com.mobile.whitelabel.models.rent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CanPrint(var allowed:Boolean? = null):Parcelable
