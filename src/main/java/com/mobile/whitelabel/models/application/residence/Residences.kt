/*
 * Holds a mutable Residence list and a nullable landlord request; @Parcelize generates its
 * Parcelable implementation.
 */
package com.mobile.whitelabel.models.application.residence

import android.os.Parcelable
import com.mobile.whitelabel.models.jsonapi.Residence
import kotlinx.parcelize.Parcelize

@Parcelize
data class Residences(
    var dataList: MutableList<Residence>,
    val landlordRequest: String?
): Parcelable
