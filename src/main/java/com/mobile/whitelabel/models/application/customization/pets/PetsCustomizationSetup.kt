/*
 * Holds whether the pets section is shown plus its PetsSetup, and parcels them in a fixed order:
 * the optional shown Boolean first, then the nested setup written by PetsSetup itself;
 * createFromParcel reads them back in exactly that order.
 */
package com.mobile.whitelabel.models.application.customization.pets

import android.os.Parcel
import android.os.Parcelable

import unnamed.ConcatHelper

data class PetsCustomizationSetup(val shown: Boolean?, val fields: PetsSetup) : Parcelable {

    class Creator : Parcelable.Creator<PetsCustomizationSetup> {
        // A nullable Boolean is stored as a presence flag followed by its value
        override fun createFromParcel(parcel: Parcel): PetsCustomizationSetup =
                PetsCustomizationSetup(if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        PetsSetup.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<PetsCustomizationSetup?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PetsCustomizationSetup> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (shown == null)
            dest.writeInt(0)
        else
            ConcatHelper.writeIntAndBoolean(dest, 1, shown)
        // Must come after the shown encoding, since createFromParcel hands the rest of the parcel
        // to PetsSetup.CREATOR.
        fields.writeToParcel(dest, flags)
    }
}
