/*
 * A listing shown as a map marker, holding its location, price, size ranges, address, media,
 * ribbon label and favorite state, which Android can pass between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in that same order as constructor arguments. Adding, removing or reordering a field means
 * changing both methods in step. Lists get a size prefix, and nullable values get a 0/1 presence
 * flag first.
 */
package com.mobile.whitelabel.models.mapbox

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.details.MediaItem

/**
 * Gson fills these fields by name, except addressOne, which it reads from the JSON key address1.
 */
data class MarkerItemHorizontal(
        val listingId: Int,
        val latLon: List<Double>,
        val geohash: String,
        var isFavorite: Boolean = false,
        var minBedrooms: Int = 0,
        var maxBedrooms: Int = 0,
        var minSquareFeet: Int = 0,
        var maxSquareFeet: Int = 0,
        var minBathrooms: Float = 0f,
        var maxBathrooms: Float = 0f,
        var mediaItems: List<MediaItem>? = null,
        var maxPrice: Double = 0.0,
        var minPrice: Double = 0.0,
        @SerializedName("address1") var addressOne: String? = null,
        var city: String? = null,
        var state: String? = null,
        var zip: String? = null,
        var country: String? = null,
        var isLoaded: Boolean = false,
        var favoriteId: Int? = null,
        var ribbonText: String? = null,
        var ribbonColor: String? = null,
        var price: List<Int> = emptyList(),
        var available: Boolean = false,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkerItemHorizontal> = Creator()
    }

    class Creator : Parcelable.Creator<MarkerItemHorizontal> {
        override fun createFromParcel(parcel: Parcel): MarkerItemHorizontal {
            // Each read here lines up with one write in writeToParcel. For example, a null
            // mediaItems list was written as a single 0, while a two-item list was written as 1,
            // then 2, then each item's own data.
            return MarkerItemHorizontal(
                    parcel.readInt(),
                    // Size-prefixed list of doubles
                    List(parcel.readInt()) { parcel.readDouble() },
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    if (parcel.readInt() == 0) null else List(parcel.readInt()) { MediaItem.CREATOR.createFromParcel(parcel) },
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    List(parcel.readInt()) { parcel.readInt() },
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MarkerItemHorizontal?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(listingId)
        // The reader needs this count to know how many doubles follow. A [lat, lon] pair writes 2,
        // then two doubles.
        dest.writeInt(latLon.size)
        for (value in latLon) {
            dest.writeDouble(value)
        }
        dest.writeString(geohash)
        // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeInt(minBedrooms)
        dest.writeInt(maxBedrooms)
        dest.writeInt(minSquareFeet)
        dest.writeInt(maxSquareFeet)
        dest.writeFloat(minBathrooms)
        dest.writeFloat(maxBathrooms)
        // The local copy lets Kotlin smart-cast the mutable property to non-null.
        val items = mediaItems
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeDouble(maxPrice)
        dest.writeDouble(minPrice)
        dest.writeString(addressOne)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zip)
        dest.writeString(country)
        dest.writeInt(if (isLoaded) 1 else 0)
        // The flag tells a null favoriteId apart from a stored 0.
        if (favoriteId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(favoriteId!!)
        }
        dest.writeString(ribbonText)
        dest.writeString(ribbonColor)
        // price uses the same count-then-values layout as latLon.
        dest.writeInt(price.size)
        price.forEach(dest::writeInt)
        dest.writeInt(if (available) 1 else 0)
    }
}
