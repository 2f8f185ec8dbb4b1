/*
 * Holds optional paystub and bank statement document requirements, and Moshi maps the latter from
 * the JSON key bank_statement. writeToParcel emits paystub's flag and body before bankStatement's,
 * and createFromParcel reads them in that same order. Each body is handed to DocRequirement, which
 * writes its own nested flag.
 */
package com.mobile.whitelabel.models.application.incomeverifications

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class LanvoZoSettings(
    val paystub: DocRequirement? = null,

    @Json(name = "bank_statement")
    val bankStatement: DocRequirement? = null
):Parcelable
{

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<LanvoZoSettings> = object : Parcelable.Creator<LanvoZoSettings> {
            override fun createFromParcel(source:Parcel): LanvoZoSettings {
                // Each value is preceded by a presence flag (0 = null)
                return LanvoZoSettings(if (source.readInt() == 0) null else DocRequirement.CREATOR.createFromParcel(source),
                    if (source.readInt() != 0) DocRequirement.CREATOR.createFromParcel(source) else null
                )
            }

            override fun newArray(size:Int): Array<LanvoZoSettings?> {
                return arrayOfNulls<LanvoZoSettings>(size)

            }

        }
    }
    override fun describeContents():Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags:Int) {
        // If both are null the output is 0, 0. A paystub with min 2 and no bank statement gives 1,
        // 1, 2, 0, where the second 1 is DocRequirement's own flag.
        val paystub = this.paystub
        if (paystub == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paystub.writeToParcel(dest, flags)
        }
        val bankStatement = this.bankStatement
        if (bankStatement == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        bankStatement.writeToParcel(dest, flags)
    }
}
