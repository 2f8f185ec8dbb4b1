/*
 * Moves a list of application answers through an Android Parcel. writeToParcel writes the count
 * and then each answer inline, and the Parcel constructor, reached through CREATOR, reads them
 * back in the same order.
 */
package com.mobile.whitelabel.models.application.answer

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.models.jsonapi.ApplicationAnswer

data class AdditionalQuestions(var dataList: List<ApplicationAnswer>) : Parcelable {
  // Reads the answer count followed by each answer written in place
  constructor(parcel: Parcel) : this(MutableList(parcel.readInt()) { ApplicationAnswer.CREATOR.createFromParcel(parcel) }) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The count goes first so the reading constructor knows how many answers to rebuild. An empty
    // list writes only 0.
    parcel.writeInt(dataList.size)
    for (answer in dataList) {
      answer.writeToParcel(parcel, flags)
    }
  }

  override public fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AdditionalQuestions> {
    override public fun createFromParcel(parcel: Parcel): AdditionalQuestions {
      return AdditionalQuestions(parcel)
    }

    override public fun newArray(size: Int): Array<AdditionalQuestions?> {
      return arrayOfNulls(size)
    }
  }
}
