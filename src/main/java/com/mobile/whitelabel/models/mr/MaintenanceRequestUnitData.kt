/*
 * Wraps a mutable list of property units so it can be passed in a Parcel, written as the item
 * count followed by each unit's fields inline. createFromParcel reads the count and then calls
 * PropertyUnit.CREATOR that many times, so both sides depend on PropertyUnit reading exactly what
 * it writes.
 */
package com.mobile.whitelabel.models.mr

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.models.screening.PropertyUnit

import java.util.ArrayList

data class MaintenanceRequestUnitData(var list: MutableList<PropertyUnit>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @field:Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<MaintenanceRequestUnitData> {
            override fun createFromParcel(parcel: Parcel): MaintenanceRequestUnitData {
                val size = parcel.readInt()
                // Presizing by the count avoids regrowth, and a count of 0 yields an empty list.
                val list = ArrayList<PropertyUnit>(size)
                for (i in 0 until size) {
                    list.add(PropertyUnit.CREATOR.createFromParcel(parcel))
                }
                return MaintenanceRequestUnitData(list)
            }

            override fun newArray(size: Int): Array<MaintenanceRequestUnitData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
