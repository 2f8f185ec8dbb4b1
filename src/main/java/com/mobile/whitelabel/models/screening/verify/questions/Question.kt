/*
 * Holds a question as a key, optional text and its Choice options. Parceling writes the two
 * strings, then the choice count, then each Choice in turn, and reading replays that exact
 * sequence.
 */
package com.mobile.whitelabel.models.screening.verify.questions

import android.os.Parcel
import android.os.Parcelable

data class Question(var key: String, var text: String?, var choices: ArrayList<Choice>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(text)
        parcel.writeInt(choices.size)
        choices.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            // The key must not be null, so a null string here throws. The count read next sets how
            // many Choice records follow: a count of 3 consumes six strings.
            return Question(parcel.readString()!!, parcel.readString(), parcel.readInt().let { count ->
                ArrayList<Choice>(count).apply {
                    repeat(count) {
                        add(Choice.CREATOR.createFromParcel(parcel))
                    }
                }
            })
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
