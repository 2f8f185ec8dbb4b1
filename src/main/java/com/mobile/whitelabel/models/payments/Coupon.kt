/*
 * Holds a coupon's id, optional amount-off and percent-off values and a validity flag, and
 * implements Parcelable by hand so a Coupon can be written to and rebuilt from a Parcel.
 */
package com.mobile.whitelabel.models.payments

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Coupon(
    val id: String,
    @SerializedName("amount_off")
    val amountOff: Long?,
    @SerializedName("percent_off")
    val percentOff: Long?,
    val valid: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Nullable longs are written as a presence flag followed by the value
        if (amountOff == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(amountOff) }
        if (percentOff == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(percentOff) }
        // The Boolean is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (valid) 1 else 0)
    }

    class Creator : Parcelable.Creator<Coupon> {
        /**
         * Reads fields in the same order writeToParcel wrote them; a 0 flag means the long was
         * null, so a null percentOff writes only 0 and reads back as null.
         */
        override fun createFromParcel(source: Parcel): Coupon = Coupon(
            source.readString()!!,
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() == 0) null else source.readLong(),
            source.readInt() != 0,
        )

        override fun newArray(size: Int): Array<Coupon?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coupon> = Creator()
    }
}
