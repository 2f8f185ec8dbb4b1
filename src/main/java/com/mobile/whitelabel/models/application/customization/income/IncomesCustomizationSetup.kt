/*
 * Holds income customization settings and flattens them into an Android Parcel. writeToParcel and
 * Creator.createFromParcel must keep one order: the shown flag, then minimumRecords, then the
 * nested IncomeSetup, which reads and writes its own fields.
 */
package com.mobile.whitelabel.models.application.customization.income

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

import unnamed.ConcatHelper

/**
 * Moshi maps minimumRecords from the JSON key minimum_records.
 */
data class IncomesCustomizationSetup(val shown: Boolean?, @Json(name = "minimum_records") val minimumRecords: Int,
                                     val fields: IncomeSetup) : Parcelable {

    class Creator : Parcelable.Creator<IncomesCustomizationSetup> {
        // A nullable Boolean is stored as a presence flag followed by its value
        override fun createFromParcel(parcel: Parcel): IncomesCustomizationSetup =
                IncomesCustomizationSetup(if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readInt(),
                        IncomeSetup.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<IncomesCustomizationSetup?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncomesCustomizationSetup> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null writes only the 0 flag, so the reader skips the Boolean; otherwise the reader
        // expects flag 1 and then the value as a nonzero or zero int.
        if (shown == null)
            dest.writeInt(0)
        else
            ConcatHelper.writeIntAndBoolean(dest, 1, shown)
        dest.writeInt(minimumRecords)
        fields.writeToParcel(dest, flags)
    }
}
