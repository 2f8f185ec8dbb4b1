/*
 * Parcelable account record with all-nullable fields; parentId is read from the JSON key
 * parent_id.
 */
package com.mobile.whitelabel.models.rent

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Account(
    val name:String?,
    val type:Int?,
    val id:Int?,
    @SerializedName("parent_id")val parentId:Int?
):Parcelable
