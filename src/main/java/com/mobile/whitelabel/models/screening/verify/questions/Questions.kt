/*
 * Holds a batch of questions with an id and an optional due-by string. Parceling nests three
 * levels deep: Questions writes its own fields, then each Question, and each Question writes its
 * Choices. Reading must walk the same depth in the same order.
 */
package com.mobile.whitelabel.models.screening.verify.questions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills dueByDate from the JSON field due_by.
 */
data class Questions(val id: Int, @SerializedName("due_by")var dueByDate: String?, val questions: ArrayList<Question>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(dueByDate)
        parcel.writeInt(questions.size)
        questions.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Questions> {
        override fun createFromParcel(parcel: Parcel): Questions {
            return Questions(parcel.readInt(), parcel.readString(), parcel.readInt().let { count ->
                ArrayList<Question>(count).apply {
                    repeat(count) {
                        // Each nested read advances the shared parcel position, so every Question
                        // must consume exactly what its writeToParcel produced, or later ones are
                        // misread.
                        add(Question.CREATOR.createFromParcel(parcel))
                    }
                }
            })
        }

        override fun newArray(size: Int): Array<Questions?> {
            return arrayOfNulls(size)
        }
    }
}
