/*
 * Flattens a map marker, made of its properties, a Point geometry, an optional list of modified
 * prices and a favorite flag, into an Android Parcel and rebuilds it from one. The writer and the
 * creator must handle fields in the same order: properties, serialized point, price list,
 * favorite.
 */
package com.mobile.whitelabel.models.mapbox

import android.os.Parcel
import android.os.Parcelable
import com.mapbox.geojson.Point

data class MarkerItem(
    val properties: Properties,
    val geometry: Point,
    var modifiedPrice: ArrayList<Int>?,
    var favorite: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        properties.writeToParcel(dest, flags)
        // The Point is written through Java serialization, so createFromParcel must cast
        // readSerializable back to Point.
        dest.writeSerializable(geometry)

        // 0 marks a null list; 1 is followed by the size and the elements
        val favList = modifiedPrice
        if (favList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(favList.size)
            favList.forEach { elem ->
                dest.writeInt(elem)
            }
        }

        dest.writeInt(if (favorite) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<MarkerItem> {
        override fun createFromParcel(parcel: Parcel): MarkerItem {
            val properties: Properties = Properties.CREATOR.createFromParcel(parcel)
            val geometry: Point = parcel.readSerializable() as Point
            val modifiedPrices: ArrayList<Int>?
            val modifiedPriceExists = parcel.readInt()
            // Any nonzero flag counts as a present list, not only the 1 the writer emits.
            if (modifiedPriceExists == 0) {
                modifiedPrices = null
            } else {
                val size = parcel.readInt()
                modifiedPrices = ArrayList(size)
                repeat(size) {
                    modifiedPrices.add(parcel.readInt())
                }
            }

            // The writer emits 1 or 0, and any nonzero value reads back as true.
            val favorite = parcel.readInt() != 0

            return MarkerItem(
                properties,
                geometry,
                modifiedPrices,
                favorite
            )
        }

        override fun newArray(size: Int): Array<MarkerItem?> {
            return arrayOfNulls(size)
        }
    }

}
