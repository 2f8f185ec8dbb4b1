/*
 * Carries a listing's id, its set of integer prices, a geohash and an availability flag through an
 * Android Parcel. writeToParcel and Creator.createFromParcel must handle fields in the same order:
 * id, price count then each price, geohash, flag. A change to one needs the same change to the
 * other.
 */
package com.mobile.whitelabel.models.mapbox

import android.os.Parcel
import android.os.Parcelable
import java.util.HashSet

data class Properties(
    val listingId: Int,
    val price: HashSet<Int>,
    val geohash: String,
    val available: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(listingId)
            writeInt(price.size)
            for (i in price) {
                this.writeInt(i)
            }
            writeString(geohash)
            // Written as 1 or 0; reading treats any nonzero value as true.
            writeInt(if (available) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Properties> {
        override fun createFromParcel(parcel: Parcel): Properties {
            val listingId = parcel.readInt()
            // the price set is written as its size followed by each entry
            val size = parcel.readInt()
            val price = HashSet<Int>(size)
            repeat(size) {
                price.add(parcel.readInt())
            }
            // Arguments evaluate left to right, so geohash is read before the flag, matching the
            // write order.
            return Properties(listingId, price, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Properties?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Properties> = Creator()
    }
}
