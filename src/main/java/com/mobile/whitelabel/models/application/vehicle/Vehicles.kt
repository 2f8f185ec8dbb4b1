/*
 * Holds a list of Vehicle records and an optional landlord request string, and carries both across
 * Android Parcels. The parcel layout is an element count, then each vehicle's own fields with no
 * null marker, then the string. The Parcel constructor reads in that same order, so both sides
 * must change together.
 */
package com.mobile.whitelabel.models.application.vehicle

import android.os.Parcel
import android.os.Parcelable
import com.mobile.whitelabel.models.jsonapi.Vehicle

data class Vehicles(
        var dataList: List<Vehicle>,
        var landlordRequest: String?
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readInt().let { count ->
                ArrayList<Vehicle>(count).apply {
                    // Relies on writeToParcel having written exactly count vehicles, each readable
                    // by Vehicle.CREATOR.
                    repeat(count) { add(Vehicle.CREATOR.createFromParcel(source)) }
                }
            },
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size first, then each vehicle without a null marker
        dest.writeInt(dataList.size)
        for (vehicle in dataList) {
            vehicle.writeToParcel(dest, flags)
        }
        dest.writeString(landlordRequest)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vehicles> = object : Parcelable.Creator<Vehicles> {
            override fun createFromParcel(source: Parcel): Vehicles = Vehicles(source)
            override fun newArray(size: Int): Array<Vehicles?> = arrayOfNulls(size)
        }
    }
}
