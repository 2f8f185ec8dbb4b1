/*
 * Pairs a date string with a list of period time strings, parcels both in a fixed order and
 * condenses the periods into one display label.
 */
package com.mobile.whitelabel.models.mr

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.enums.AvailableOnTypes

data class AvailableOn(
    var date: String?,
    var periods: MutableList<String>?
) : Parcelable {
  
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AvailableOn> =
        object : Parcelable.Creator<AvailableOn> {
          // Reads the fields in the order writeToParcel writes them: the date, then the period
          // list.
          override fun createFromParcel(source: Parcel): AvailableOn = AvailableOn(
              source.readString(),
              source.createStringArrayList())
          
          override fun newArray(size: Int): Array<AvailableOn?> = arrayOfNulls(size)
        }
  }
  
  override fun describeContents(): Int = 0
  
  fun initPeriods(): String {
    // Requires non-null periods. A list of exactly three entries gives AVAILABLE_8_20's label
    // without checking which entries they are.
    return if (periods!!.size == 3) {
      AvailableOnTypes.AVAILABLE_8_20.valueView
    } else if (periods!!.contains(AvailableOnTypes.AVAILABLE_8_12.time)
        && periods!!.contains(AvailableOnTypes.AVAILABLE_12_16.time)) {
      AvailableOnTypes.AVAILABLE_8_16.valueView
    } else if (periods!!.contains(AvailableOnTypes.AVAILABLE_12_16.time)
        && periods!!.contains(AvailableOnTypes.AVAILABLE_16_20.time)) {
      AvailableOnTypes.AVAILABLE_12_20.valueView
    } else {
      // In every other case, each known time maps to its label and any other value maps to an
      // empty string, joined by commas.
      periods!!.joinToString(", ") {
        when (it) {
          AvailableOnTypes.AVAILABLE_8_12.time -> AvailableOnTypes.AVAILABLE_8_12.valueView
          AvailableOnTypes.AVAILABLE_12_16.time -> AvailableOnTypes.AVAILABLE_12_16.valueView
          AvailableOnTypes.AVAILABLE_16_20.time -> AvailableOnTypes.AVAILABLE_16_20.valueView
          else -> ""
        }
      }
    }
  }
  
  /**
   * Returns null when there is no date, false when there is a date but no periods, and true when
   * both are present.
   */
  fun typeOfAvailable(): Boolean? {
    if (date == null) {
      return null
    }
    return !(periods == null || periods!!.isEmpty())
  }
  
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(date)
    dest.writeStringList(periods)
  }
}
