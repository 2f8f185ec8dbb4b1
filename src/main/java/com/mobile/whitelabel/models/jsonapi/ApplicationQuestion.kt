/*
 * JSON:API question text resource that can also be passed through an Android Parcel. Only the
 * question string is written to the parcel and read back, in the same order.
 */
package com.mobile.whitelabel.models.jsonapi

import android.os.Parcel
import android.os.Parcelable
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "application_question_text")
data class ApplicationQuestion(
    val question: String? = null
) : Resource(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(question)
    }

    /**
     * createFromParcel rebuilds the object from that single string, and newArray returns an array
     * of nulls of the given size.
     */
    class Creator : Parcelable.Creator<ApplicationQuestion> {
        override fun createFromParcel(parcel: Parcel): ApplicationQuestion {
            return ApplicationQuestion(parcel.readString())
        }
        override fun newArray(size: Int): Array<ApplicationQuestion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplicationQuestion> = Creator()
    }

}
