/*
 * Models late-fee rules as two parallel groups, one-time and daily. Each group has an enabled
 * flag, a fee type, a fixed amount and two amounts kept as strings, all mapped from snake_case
 * JSON keys. As a Parcelable, writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel must read them in exactly that order, because a Parcel stores no field
 * names.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.enums.FeeTypes

import com.squareup.moshi.Json

data class LateFeeSettings(
    @Json(name = "type_onetime") val isOnetimeEnabled: Boolean? = null,
    @Json(name = "type_onetime_type") val onetimeType: FeeTypes? = null,
    @Json(name = "type_onetime_amount_fixed") val onetimeAmountFixed: Double? = null,
    @Json(name = "type_onetime_amount_recurring") val onetimeAmountRecurring: String? = null,
    @Json(name = "type_onetime_amount_outstanding") val onetimeAmountOutstanding: String? = null,
    @Json(name = "type_daily") val isDailyEnabled: Boolean? = null,
    @Json(name = "type_daily_type") val dailyType: FeeTypes? = null,
    @Json(name = "type_daily_amount_fixed") val dailyAmountFixed: Double? = null,
    @Json(name = "type_daily_amount_recurring") val dailyAmountRecurring: String? = null,
    @Json(name = "type_daily_amount_outstanding") val dailyAmountOutstanding: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A non-null Boolean takes two ints: the flag 1, then 1 for true or 0 for false. A null
        // takes a single 0.
        if (isOnetimeEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isOnetimeEnabled) 1 else 0)
        }
        if (onetimeType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is written as its constant name and rebuilt with FeeTypes.valueOf, so the
            // name written here must match an existing constant when read back, or valueOf throws.
            dest.writeString(onetimeType.name)
        }
        if (onetimeAmountFixed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(onetimeAmountFixed)
        }
        // String fields skip the manual presence flag because Parcel.writeString and readString
        // already carry null themselves.
        dest.writeString(onetimeAmountRecurring)
        dest.writeString(onetimeAmountOutstanding)

        if (isDailyEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDailyEnabled) 1 else 0)
        }
        if (dailyType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(dailyType.name)
        }
        if (dailyAmountFixed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(dailyAmountFixed)
        }
        dest.writeString(dailyAmountRecurring)
        dest.writeString(dailyAmountOutstanding)
    }

    companion object CREATOR : Parcelable.Creator<LateFeeSettings> {
        override fun createFromParcel(parcel: Parcel): LateFeeSettings {
            // Each read mirrors one write in writeToParcel. For example, a null onetimeType wrote
            // only a 0, so the reader sees 0, returns null, and the next int it reads is the
            // presence flag of onetimeAmountFixed. The !! holds because writeToParcel always
            // follows a flag of 1 with a name.
            return LateFeeSettings(
                isOnetimeEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                onetimeType = if (parcel.readInt() == 0) null else FeeTypes.valueOf(parcel.readString()!!),
                onetimeAmountFixed = if (parcel.readInt() == 0) null else parcel.readDouble(),
                onetimeAmountRecurring = parcel.readString(),
                onetimeAmountOutstanding = parcel.readString(),

                isDailyEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                dailyType = if (parcel.readInt() == 0) null else FeeTypes.valueOf(parcel.readString()!!),
                dailyAmountFixed = if (parcel.readInt() == 0) null else parcel.readDouble(),
                dailyAmountRecurring = parcel.readString(),
                dailyAmountOutstanding = parcel.readString(),
            )
        }

        /**
         * Only allocates an array of null slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<LateFeeSettings?> = arrayOfNulls(size)
    }
}
