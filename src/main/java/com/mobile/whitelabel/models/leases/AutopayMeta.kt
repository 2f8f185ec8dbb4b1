/*
 * Carries whether autopay can be set up, plus optional date and fee data, and parcels the nested
 * objects through their own Parcelable code. Each nullable child is preceded by an int flag, 1
 * when present and 0 when absent, so the reader knows whether to consume its bytes.
 */
package com.mobile.whitelabel.models.leases

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.payments.checkout.FeeSettings
import kotlinx.parcelize.parcelableCreator

data class AutopayMeta (
    val canSetupAutopay: Boolean,
    val dates: Dates?,
    @SerializedName("fee_settings")
    val feeSettings: FeeSettings?,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (canSetupAutopay) 1 else 0)
        parcel.writeInt(1.takeIf { dates != null } ?: 0)
        dates?.writeToParcel(parcel, flags)
        parcel.writeInt(1.takeIf { feeSettings != null } ?: 0)
        feeSettings?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AutopayMeta> {
        override fun createFromParcel(parcel: Parcel): AutopayMeta {
            // Each argument reads its flag and its child in one expression, so a 0 flag skips the
            // child and leaves the parcel at the next field.
            return AutopayMeta(
                parcel.readInt() != 0,
                parcel.readInt().takeIf { it != 0 }?.let { Dates.CREATOR.createFromParcel(parcel) },
                parcel.takeIf { it.readInt() != 0 }?.let { parcelableCreator<FeeSettings>().createFromParcel(it) }
            )
        }

        override fun newArray(size: Int): Array<AutopayMeta?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutopayMeta> = Creator()
    }
}
