/*
 * Describes which pet fields are required, each as an optional FieldRequired, and parcels them.
 * Every field is written as an int presence flag, 0 for null or 1 followed by the FieldRequired's
 * own data, in the order type, name, weight, breed, photo; createFromParcel reads the same five
 * flags in that order, so adding or reordering a property needs matching changes on both sides.
 */
package com.mobile.whitelabel.models.application.customization.pets

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.models.application.customization.FieldRequired
import kotlinx.parcelize.parcelableCreator

data class PetsSetup(val type: FieldRequired?, val name: FieldRequired?, val weight: FieldRequired?,
                     val breed: FieldRequired?, val photo: FieldRequired?) : Parcelable {

    class Creator : Parcelable.Creator<PetsSetup> {
        /**
         * Kotlin evaluates constructor arguments left to right, so each readInt flag is consumed
         * just before the FieldRequired it guards; a nonzero flag means a value follows.
         */
        override fun createFromParcel(parcel: Parcel): PetsSetup =
                PetsSetup(if (parcel.readInt() != 0) parcelableCreator<FieldRequired>().createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) parcelableCreator<FieldRequired>().createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) parcelableCreator<FieldRequired>().createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) parcelableCreator<FieldRequired>().createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) parcelableCreator<FieldRequired>().createFromParcel(parcel) else null)

        override fun newArray(size: Int): Array<PetsSetup?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PetsSetup> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, with only name set this writes 0, then 1 and the name data, then 0, 0, 0.
        if (type == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            type.writeToParcel(dest, flags)
        }

        if (name == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            name.writeToParcel(dest, flags)
        }

        if (weight == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            weight.writeToParcel(dest, flags)
        }

        if (breed == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            breed.writeToParcel(dest, flags)
        }

        if (photo == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            photo.writeToParcel(dest, flags)
        }
    }
}
