/*
 * Bundles a maintenance request's chosen category, property unit and attached media, keyed by Uri,
 * so they can travel in a Parcel. writeToParcel and CREATOR.createFromParcel must mirror each
 * other. Each nullable value is preceded by a 1 or 0 presence flag. The map is written as a count,
 * then a key, a flag and an optional FileTC for each entry.
 */
package com.mobile.whitelabel.models.mr

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.models.screening.PropertyUnit

data class MaintenanceRequestData(
        var category: MaintenanceRequestCategory? = null,
        var propertyUnit: PropertyUnit? = null,
        val mediaItems: Map<Uri, FileTC?> = emptyMap()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nested objects are written inline through their own writeToParcel, so the reader must
        // use the matching CREATOR instead of readParcelable.
        if (category != null) {
            parcel.writeInt(1)
            category?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (propertyUnit != null) {
            parcel.writeInt(1)
            propertyUnit?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(mediaItems.size)
        // For example, two entries, one with a null value, write 2, then Uri, 1, the FileTC
        // fields, then Uri, 0.
        for ((key, value) in mediaItems) {
            parcel.writeParcelable(key, flags)
            if (value != null) {
                parcel.writeInt(1)
                value.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @field:Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<MaintenanceRequestData> {
            override fun createFromParcel(parcel: Parcel): MaintenanceRequestData {
                val category = if (parcel.readInt() == 0)
                    null
                else
                    MaintenanceRequestCategory.CREATOR.createFromParcel(parcel)
                val propertyUnit = if (parcel.readInt() == 0)
                    null
                else
                    PropertyUnit.CREATOR.createFromParcel(parcel)
                val size = parcel.readInt()
                val mapItems = mutableMapOf<Uri, FileTC?>()
                for (i in 0 until size) {
                    // Uri keys go through writeParcelable and readParcelable, which also store the
                    // class name, unlike the inline category and FileTC values.
                    mapItems[parcel.readParcelable<Uri>(MaintenanceRequestData::class.java.classLoader)!!] =
                            if (parcel.readInt() == 0) null else FileTC.CREATOR.createFromParcel(parcel)
                }
                return MaintenanceRequestData(category = category, propertyUnit = propertyUnit, mediaItems = mapItems)
            }

            override fun newArray(size: Int): Array<MaintenanceRequestData?> {
                return arrayOfNulls(size)
            }

        }
    }
}
