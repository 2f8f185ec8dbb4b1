/*
 * Rules holds four optional CanPay permissions that Gson fills from the JSON keys named in
 * SerializedName, and it is passed between Android components as a Parcel. writeToParcel writes
 * each field as an int marker followed, only when the marker is 1, by that CanPay's own data.
 * createFromParcel reads the fields back in the same fixed order, so reordering either side shifts
 * every later field.
 */
package com.mobile.whitelabel.models.rent

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Rules(
  @SerializedName("can_partially_pay_online") val partiallyPayOnline: CanPay?,
  @SerializedName("can_purchase_rent_reporting") val canPurchaseTellaRio: CanPay?,
  @SerializedName("can_pay_bank") val canPayBank: CanPay?,
  @SerializedName("can_pay_card") val canPayCard: CanPay?) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it rebuilds the
         * object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Rules> = object : Parcelable.Creator<Rules> {
            // Arguments are evaluated in constructor order, matching the write order; a 0 marker
            // yields null and reads no CanPay data.
            override fun createFromParcel(source: Parcel): Rules = Rules(
                if (source.readInt() == 0) null else parcelableCreator<CanPay>().createFromParcel(source),
                if (source.readInt() == 0) null else parcelableCreator<CanPay>().createFromParcel(source),
                if (source.readInt() == 0) null else parcelableCreator<CanPay>().createFromParcel(source),
                if (source.readInt() == 0) null else parcelableCreator<CanPay>().createFromParcel(source)
            )
            override fun newArray(size: Int): Array<Rules?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Marker 0 means null, so the reader knows to skip this field's CanPay data.
        if (this.partiallyPayOnline == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.partiallyPayOnline.writeToParcel(dest, flags)
        }
        if (this.canPurchaseTellaRio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.canPurchaseTellaRio.writeToParcel(dest, flags)
        }
        if (this.canPayBank == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.canPayBank.writeToParcel(dest, flags)
        }
        if (this.canPayCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.canPayCard.writeToParcel(dest, flags)
        }
    }
}
