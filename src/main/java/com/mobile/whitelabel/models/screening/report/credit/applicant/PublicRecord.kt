/*
 * Holds one public-record entry of an applicant's credit report. Moshi decodes it from JSON using
 * the names in the Json annotations, and Android components pass it between each other as a
 * Parcelable. writeToParcel flattens the fifteen string fields in a fixed order, and the nested
 * Creator rebuilds the object by reading them back in that same order. That write order, the read
 * order and the constructor's parameter order must therefore stay aligned.
 */
package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class PublicRecord(
    @param:Json(name = "PublicRecordType")
    val publicRecordType: String?,
    @param:Json(name = "RecordCode")
    val recordCode: String?,
    @param:Json(name = "MemberCode")
    val memberCode: String?,
    @param:Json(name = "IndustryCode")
    val industryCode: String?,
    @param:Json(name = "DateSettled")
    val dateSettled: String?,
    @param:Json(name = "DateReported")
    val dateReported: String?,
    @param:Json(name = "AccountDesignator")
    val accountDesignator: String?,
    @param:Json(name = "ReferenceNumber")
    val referenceNumber: String?,
    @param:Json(name = "LegalDesignator")
    val legalDesignator: String?,
    @param:Json(name = "CourtType")
    val courtType: String?,
    @param:Json(name = "Plaintiff")
    val plaintiff: String?,
    @param:Json(name = "CourtLocationCity")
    val courtLocationCity: String?,
    @param:Json(name = "CourtLocationState")
    val courtLocationState: String?,
    @param:Json(name = "LiabilitesAmount")
    val liabilitesAmount: String?,
    @param:Json(name = "AssetAmount")
    val assetAmount: String?
) : Parcelable {
    /**
     * Each field is written with writeString, which also records null, so a field that was absent
     * in the JSON comes back as null after the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(publicRecordType)
        dest.writeString(recordCode)
        dest.writeString(memberCode)
        dest.writeString(industryCode)
        dest.writeString(dateSettled)
        dest.writeString(dateReported)
        dest.writeString(accountDesignator)
        dest.writeString(referenceNumber)
        dest.writeString(legalDesignator)
        dest.writeString(courtType)
        dest.writeString(plaintiff)
        dest.writeString(courtLocationCity)
        dest.writeString(courtLocationState)
        dest.writeString(liabilitesAmount)
        dest.writeString(assetAmount)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PublicRecord> {
        /**
         * Reads are positional: the first readString fills publicRecordType and the fifteenth
         * fills assetAmount. A new field must sit at the same position here, in writeToParcel and
         * in the constructor, or every later field shifts by one.
         */
        override fun createFromParcel(parcel: Parcel): PublicRecord {
            return PublicRecord(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PublicRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicRecord> = Creator()
    }
}
