/*
 * Wraps a list of Answer objects for parceling. The list is written as a count followed by each
 * Answer's own fields, and reading replays that sequence.
 */
package com.mobile.whitelabel.models.screening.verify.questions

import android.os.Parcel
import android.os.Parcelable

data class Answers(val answers: ArrayList<Answer>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many entries follow; an empty list writes
        // only 0.
        parcel.writeInt(answers.size)
        answers.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Answers> {
        override fun createFromParcel(parcel: Parcel): Answers {
            // Reads the count first, presizes the list, then rebuilds that many Answers in their
            // written order.
            return Answers(parcel.readInt().let { count ->
                ArrayList<Answer>(count).apply {
                    repeat(count) {
                        add(Answer.CREATOR.createFromParcel(parcel))
                    }
                }
            })
        }

        override fun newArray(size: Int): Array<Answers?> {
            return arrayOfNulls(size)
        }
    }
}
