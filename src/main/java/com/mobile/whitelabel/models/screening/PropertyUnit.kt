/*
 * Carries a unit's id, name, nested Property and property id, with property_id mapped for Gson,
 * and flattens them into an Android Parcel in field order.
 */
package com.mobile.whitelabel.models.screening

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PropertyUnit(
    val id: Int?,
    val name: String?,
    val property: Property?,
    @SerializedName("property_id")
    val propertyId: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PropertyUnit> {
        override fun createFromParcel(parcel: Parcel): PropertyUnit {
            // Reads the values in the same order writeToParcel wrote them. Each nullable value has
            // a 0/1 flag in front of it, so reading one out of order would shift every later
            // value.
            return PropertyUnit(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.takeIf { it.readInt() != 0 }?.let(Property.CREATOR::createFromParcel),
                if (parcel.readInt() != 0) parcel.readInt() else null
        )
        }

        override fun newArray(size: Int): Array<PropertyUnit?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            parcel.writeInt(1); parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        if (property != null) {
            parcel.writeInt(1)
            // The nested property is written inline right after its flag, so createFromParcel
            // passes the same parcel to Property.CREATOR to read it.
            property.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (propertyId != null) {
            parcel.writeInt(1); parcel.writeInt(propertyId)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
