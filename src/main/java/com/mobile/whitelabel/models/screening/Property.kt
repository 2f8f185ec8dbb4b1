/*
 * Carries a property's address and optional type, and writes them to and reads them back from an
 * Android Parcel in a fixed order.
 */
package com.mobile.whitelabel.models.screening

import android.os.Parcel
import android.os.Parcelable

data class Property(
    val fullAddress: String?,
    val type: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Property> {
        override fun createFromParcel(parcel: Parcel): Property {
            return Property(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<Property?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullAddress)
        // A flag int of 0 or 1 marks whether a type value follows, and createFromParcel reads that
        // flag first, so both sides must keep this order.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
