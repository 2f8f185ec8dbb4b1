/*
 * Parcelable id-and-name pair; @Parcelize generates its Parcelable implementation.
 */
package com.mobile.whitelabel.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutocompleteAddress(val id: String, val name: String) : Parcelable
