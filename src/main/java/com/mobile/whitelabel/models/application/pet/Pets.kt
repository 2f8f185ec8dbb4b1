/*
 * Parcelable list of Pet items with an optional landlord request.
 */
package com.mobile.whitelabel.models.application.pet

import android.os.Parcelable

import com.mobile.whitelabel.models.jsonapi.Pet

import kotlinx.parcelize.Parcelize

@Parcelize
data class Pets(
    var dataList: List<Pet>,
    val landlordRequest: String?
) : Parcelable
