/*
 * Holds an optional FieldRequired setting for each of seven vehicle attributes, with Moshi mapping
 * two of them from snake_case JSON keys, and parcels the whole set. Each attribute is written as
 * an int marker, 0 for null and 1 for present, followed by the FieldRequired's own parcel data
 * when it is present. createFromParcel reads the markers and values back in the same declaration
 * order. Adding, removing or reordering a property therefore means changing both methods together;
 * otherwise every later field is read from the wrong position.
 */
package com.mobile.whitelabel.models.application.customization.vehicles

import android.os.Parcel
import android.os.Parcelable
import com.mobile.whitelabel.models.application.customization.FieldRequired
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class VehiclesSetup(
    val type: FieldRequired?,
    val make: FieldRequired?,
    val model: FieldRequired?,
    val year: FieldRequired?,
    val color: FieldRequired?,
    @Json(name = "license_plate")
    val licensePlate: FieldRequired?,
    @Json(name = "registered_in")
    val registeredIn: FieldRequired?,
) : Parcelable {

    /**
     * Example: with only type set and the rest null, this writes 1, then type's data, then six 0
     * markers.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            type.writeToParcel(dest, flags)
        }
        if (make == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            make.writeToParcel(dest, flags)
        }
        if (model == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            model.writeToParcel(dest, flags)
        }
        if (year == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            year.writeToParcel(dest, flags)
        }
        if (color == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            color.writeToParcel(dest, flags)
        }
        if (licensePlate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            licensePlate.writeToParcel(dest, flags)
        }
        if (registeredIn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            registeredIn.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int =
        0

    companion object CREATOR : Parcelable.Creator<VehiclesSetup> {

        /**
         * Kotlin evaluates constructor arguments left to right, which keeps these reads in the
         * writer's order: type, make, model, year, color, licensePlate, registeredIn.
         */
        override fun createFromParcel(
            parcel: Parcel,
        ): VehiclesSetup =
            VehiclesSetup(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // parcelableCreator looks up FieldRequired's Parcelable creator by reflection,
                    // and that creator consumes the data FieldRequired wrote after its marker.
                    parcelableCreator<FieldRequired>().createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<FieldRequired>().createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<FieldRequired>().createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<FieldRequired>().createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<FieldRequired>().createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<FieldRequired>().createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<FieldRequired>().createFromParcel(parcel)
                }
            )

        override fun newArray(
            size: Int,
        ): Array<VehiclesSetup?> =
            arrayOfNulls(size)
    }
}
