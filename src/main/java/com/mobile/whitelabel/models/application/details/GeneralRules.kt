/*
 * Records which kinds of document files an application requires, read from JSON under the Moshi
 * names and passed between Android components as a Parcelable. writeToParcel writes each of the
 * seven flags as 1 or 0, and Creator reads them back positionally in the same order.
 */
package com.mobile.whitelabel.models.application.details

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class GeneralRules(@Json(name = "photo_id_files") var isPhotoIdFilesRequired: Boolean,
                        @Json(name = "pay_stubs_files") var isPayStubsFilesRequired: Boolean,
                        @Json(name = "additional_files") var isAdditionalFilesRequired: Boolean,
                        @Json(name = "tax_returns_files") var isTaxReturnsFileRequired: Boolean,
                        @Json(name = "bank_statement_files") var isBankStatementFilesRequired: Boolean,
                        @Json(name = "verification_income_files") var isVerificationIncomeFilesRequired: Boolean,
                        @Json(name = "letter_of_employment_files") var isLetterOfEmploymentFilesRequired: Boolean) : Parcelable {

    /**
     * Only the position identifies a flag in the parcel, so adding or reordering a field here
     * without the same change in createFromParcel shifts every later flag onto the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isPhotoIdFilesRequired) 1 else 0)
        dest.writeInt(if (isPayStubsFilesRequired) 1 else 0)
        dest.writeInt(if (isAdditionalFilesRequired) 1 else 0)
        dest.writeInt(if (isTaxReturnsFileRequired) 1 else 0)
        dest.writeInt(if (isBankStatementFilesRequired) 1 else 0)
        dest.writeInt(if (isVerificationIncomeFilesRequired) 1 else 0)
        dest.writeInt(if (isLetterOfEmploymentFilesRequired) 1 else 0)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GeneralRules> {
        override fun createFromParcel(parcel: Parcel): GeneralRules {
            // Kotlin evaluates these arguments left to right, so the nth readInt fills the nth
            // constructor flag; any nonzero value, for example 1, reads as true.
            return GeneralRules(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        /**
         * The framework uses this null-filled array of the requested size when it unparcels
         * arrays.
         */
        override fun newArray(size: Int): Array<GeneralRules?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeneralRules> = Creator()
    }
}
