/*
 * Local form of an availability that holds the date as a Long and the periods as AvailableOnTypes
 * constants. Each nullable field is parcelled behind an int flag, and createFromParcel must read
 * the fields in exactly the order writeToParcel writes them.
 */
package com.mobile.whitelabel.models.mr

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.enums.AvailableOnTypes

// periods - available time
data class AvailableOnLocal(
  var date: Long?,
  var periods: List<AvailableOnTypes>?
) : Parcelable {
  
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AvailableOnLocal> =
        object : Parcelable.Creator<AvailableOnLocal> {
          override fun createFromParcel(source: Parcel): AvailableOnLocal {
            source.let {
              val newDate: Long? = source.run {
                // A flag of 0 means the date was null, and any other value means a long follows.
                if (readInt() == 0) {
                  null
                } else {
                  readLong()
                }
              }
              
              val newPeriods: MutableList<AvailableOnTypes>? = source.run {
                // A nonzero flag is followed by the element count and then one name for each
                // element.
                if (readInt() != 0) {
                  val length = readInt()
                  val array = ArrayList<AvailableOnTypes>(length)
                  for (i in 0 until length) {
                    // valueOf throws if a name is not an AvailableOnTypes constant, and a null
                    // string fails the non-null assertion.
                    array.add(AvailableOnTypes.valueOf(readString()!!))
                  }
                  array
                } else {
                  null
                }
              }
              
              return AvailableOnLocal(newDate, newPeriods)
            }
          }
          
          override fun newArray(size: Int): Array<AvailableOnLocal?> = arrayOfNulls(size)
        }
  }
  
  override fun describeContents(): Int = 0
  
  /**
   * Gives the same result as AvailableOn: null when there is no date, otherwise whether any period
   * is set.
   */
  fun typeOfAvailable(): Boolean? {
    if (date == null) {
      return null
    }
    return !(periods == null || periods!!.isEmpty())
  }
  
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.run {
      if (this@AvailableOnLocal.date == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeLong(this@AvailableOnLocal.date!!)
      }
      
      if (this@AvailableOnLocal.periods == null) {
        writeInt(0)
      } else {
        val writingIterable = this@AvailableOnLocal.periods!!
        // presence flag, then element count, then each entry by name
        writeInt(1)
        writeInt(writingIterable.size)
        for (i in writingIterable) {
          this@run.writeString(i.name)
        }
      }
    }
  }
}
