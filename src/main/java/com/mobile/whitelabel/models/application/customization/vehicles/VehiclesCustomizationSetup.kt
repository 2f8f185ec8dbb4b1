/*
 * Holds whether the vehicles section is shown (which may be unknown) together with its field
 * setup, and moves both into and out of a Parcel. Reading must follow the order used for writing:
 * first a presence marker for shown, then its value, then the nested setup's own layout.
 */
package com.mobile.whitelabel.models.application.customization.vehicles

import android.os.Parcel
import android.os.Parcelable
import unnamed.ConcatHelper

data class VehiclesCustomizationSetup(
    val shown: Boolean?,
    val fields: VehiclesSetup,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (shown == null) {
            dest.writeInt(0)
        } else {
            ConcatHelper.writeIntAndBoolean(dest, 1, shown)
        }
        fields.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int =
        0

    companion object CREATOR : Parcelable.Creator<VehiclesCustomizationSetup> {

        override fun createFromParcel(
            parcel: Parcel,
        ): VehiclesCustomizationSetup =
            VehiclesCustomizationSetup(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                VehiclesSetup.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(
            size: Int,
        ): Array<VehiclesCustomizationSetup?> =
            arrayOfNulls(size)
    }
}
