/*
 * Holds four optional strings mapped from JSON by Moshi and makes them Parcelable. writeToParcel
 * and createFromParcel handle the fields in declaration order. A change to the fields must keep
 * both methods in step, or the values are read into the wrong properties.
 */
package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class InquirySubscriber(
    @Json(name = "IndustryCode")
    val industryCode: String?,
    @Json(name = "InquiryDate")
    val inquiryDate: String?,
    @Json(name = "SubscriberId")
    val subscriberId: String?,
    @Json(name = "SubscriberName")
    val subscriberName: String?
) : Parcelable {


    override fun describeContents() = 0

    /**
     * writeString accepts null, so no presence flags are needed and nulls come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(industryCode)
        dest.writeString(inquiryDate)
        dest.writeString(subscriberId)
        dest.writeString(subscriberName)
    }

    class Creator : Parcelable.Creator<InquirySubscriber> {

        /**
         * The reads follow the write order: industryCode, inquiryDate, subscriberId,
         * subscriberName.
         */
        override fun createFromParcel(parcel: Parcel) =
            InquirySubscriber(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<InquirySubscriber?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InquirySubscriber> = InquirySubscriber.Creator()

    }
}
