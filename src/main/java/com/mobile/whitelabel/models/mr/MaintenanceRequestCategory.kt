/*
 * Holds one maintenance request category and converts it to and from an Android Parcel field by
 * field, while Gson fills parentId from the JSON key parent_id. The private Parcel constructor
 * must read values in exactly the order writeToParcel writes them: id, level, name, parentId, a
 * presence flag with optional secondLevelId, then iconRes.
 */
package com.mobile.whitelabel.models.mr

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MaintenanceRequestCategory(
        val id: Int,
        val level: Int,
        val name: String,
        @SerializedName("parent_id")
        var parentId: Int,
        var secondLevelId: Int?,
        var iconRes: Int) : Parcelable {
    /**
     * A flag of 0 yields null without reading another int, so the next read lands on iconRes; a
     * flag of 1 consumes one more int first.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(level)
        parcel.writeString(name)
        parcel.writeInt(parentId)
        // A leading 0 marks a missing second level id, 1 a present one
        val secondLevelId = secondLevelId
        if (secondLevelId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(secondLevelId)
        }
        parcel.writeInt(iconRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MaintenanceRequestCategory> {
            override fun createFromParcel(parcel: Parcel): MaintenanceRequestCategory {
                return MaintenanceRequestCategory(parcel)
            }

            override fun newArray(size: Int): Array<MaintenanceRequestCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
