/*
 * Carries a transaction's overdue and late-fee flags plus optional rules, read from JSON under
 * snake_case keys and passed between Android components as a Parcelable. writeToParcel and the
 * nested Creator must write and read the same fields in the same order: the two booleans as ints,
 * then a presence marker, then the rules.
 */
package com.mobile.whitelabel.models.rent

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

data class TransactionMeta(
    @SerializedName("is_overdue") @Json(name = "is_overdue") val isOverdue: Boolean = false,
    @SerializedName("is_latefee") @Json(name = "is_latefee") val isLateFee: Boolean = false,
    val rules: Rules?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isOverdue) 1 else 0)
        dest.writeInt(if (isLateFee) 1 else 0)
        // A null rules writes only 0; otherwise 1 is followed by the rules' own fields, which
        // Creator reads back through Rules.CREATOR.
        if (rules == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rules.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TransactionMeta> {
        override fun createFromParcel(parcel: Parcel): TransactionMeta {
            return TransactionMeta(
                isOverdue = parcel.readInt() != 0,
                isLateFee = parcel.readInt() != 0,
                rules = parcel.takeIf { it.readInt() != 0 }?.let { Rules.CREATOR.createFromParcel(it) }
            )
        }

        override fun newArray(size: Int): Array<TransactionMeta?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionMeta> = Creator()
    }
}
