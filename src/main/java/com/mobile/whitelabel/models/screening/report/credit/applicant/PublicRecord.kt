package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json as JsonFieldName

data class PublicRecord(
    @param:JsonFieldName(name = "PublicRecordType")
    val publicRecordType: String?,
    @param:JsonFieldName(name = "RecordCode")
    val recordCode: String?,
    @param:JsonFieldName(name = "MemberCode")
    val memberCode: String?,
    @param:JsonFieldName(name = "IndustryCode")
    val industryCode: String?,
    @param:JsonFieldName(name = "DateSettled")
    val dateSettled: String?,
    @param:JsonFieldName(name = "DateReported")
    val dateReported: String?,
    @param:JsonFieldName(name = "AccountDesignator")
    val accountDesignator: String?,
    @param:JsonFieldName(name = "ReferenceNumber")
    val referenceNumber: String?,
    @param:JsonFieldName(name = "LegalDesignator")
    val legalDesignator: String?,
    @param:JsonFieldName(name = "CourtType")
    val courtType: String?,
    @param:JsonFieldName(name = "Plaintiff")
    val plaintiff: String?,
    @param:JsonFieldName(name = "CourtLocationCity")
    val courtLocationCity: String?,
    @param:JsonFieldName(name = "CourtLocationState")
    val courtLocationState: String?,
    @param:JsonFieldName(name = "LiabilitesAmount")
    val liabilitesAmount: String?,
    @param:JsonFieldName(name = "AssetAmount")
    val assetAmount: String?
) : Parcelable {
    /**
     * Fields are written in constructor order with no tags, and createFromParcel reads them back
     * by position. Adding, removing or reordering a field must change both sides the same way.
     * writeString records null itself, so null fields survive the round trip.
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

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PublicRecord> {
        override fun createFromParcel(parcel: Parcel): PublicRecord {
            // Arguments are evaluated left to right, so these fifteen reads line up with the
            // fifteen writes, from publicRecordType through assetAmount.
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
