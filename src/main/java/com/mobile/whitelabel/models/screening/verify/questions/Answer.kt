/*
 * Holds one reply, a question key plus the chosen choice key, and writes both strings into a
 * Parcel and back so it can pass between Android components.
 */
package com.mobile.whitelabel.models.screening.verify.questions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Answer(val key: String?, @SerializedName("choice_key")var choiceKey: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(choiceKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer {
            // Reads the strings in the order writeToParcel wrote them; swapping the order would
            // mix up key and choiceKey.
            return Answer(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Answer?> {
            return arrayOfNulls(size)
        }
    }
}
