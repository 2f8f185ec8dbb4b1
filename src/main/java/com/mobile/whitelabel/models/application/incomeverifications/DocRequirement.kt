/*
 * Wraps an optional minimum count and moves it through a Parcel as a presence flag followed by the
 * value. writeToParcel and createFromParcel must agree on this layout.
 */
package com.mobile.whitelabel.models.application.incomeverifications

import android.os.Parcel
import android.os.Parcelable

data class DocRequirement(
    val min: Int? = null
):Parcelable
{

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<DocRequirement> = object : Parcelable.Creator<DocRequirement> {
            override fun createFromParcel(source:Parcel): DocRequirement {
                // A leading 0 marks a missing value
                return DocRequirement(if (source.readInt() == 0) null else source.readInt(),

                )
            }

            override fun newArray(size:Int): Array<DocRequirement?> {
                return arrayOfNulls<DocRequirement>(size)

            }

        }
    }
    override fun describeContents():Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags:Int) {
        val min = this.min
        // With min = 3 the Parcel gets 1 then 3. With null only 0 is written, so the reader skips
        // its second readInt.
        if (min == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(min)
        }
    }
}
