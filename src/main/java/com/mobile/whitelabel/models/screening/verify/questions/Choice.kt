/*
 * Holds a selectable option as a key and value, written to a Parcel and read back as two strings
 * in fixed order.
 */
package com.mobile.whitelabel.models.screening.verify.questions

import android.os.Parcel
import android.os.Parcelable

data class Choice(val key: String?, var value: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Choice> {
        override fun createFromParcel(parcel: Parcel): Choice {
            // The read order mirrors writeToParcel, and either string may come back null.
            return Choice(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Choice?> {
            return arrayOfNulls(size)
        }
    }
}
