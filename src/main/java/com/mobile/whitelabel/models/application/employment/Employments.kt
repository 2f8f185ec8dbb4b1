/*
 * Carries a mutable list of Income records plus an optional landlordRequest string through Android
 * Parcels. writeToParcel writes the list size, then each Income in list order, then the string.
 * createFromParcel in CREATOR must read them back in exactly that order.
 */
package com.mobile.whitelabel.models.application.employment

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.models.jsonapi.Income

data class Employments(
    var dataList: MutableList<Income>,
    val landlordRequest: String?
):Parcelable
{

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<Employments> = object : Parcelable.Creator<Employments> {
            override fun createFromParcel(source:Parcel): Employments {
                // Kotlin evaluates arguments left to right, so the whole list is read before
                // readString; for example, a stored size of 2 means two Income reads come before
                // the string.
                return Employments(mutableListOf<Income>().apply {
                    repeat(source.readInt()) { add( Income.CREATOR.createFromParcel(source)) }
                },source.readString()
                )
            }

            override fun newArray(size:Int): Array<Employments?> {
                return arrayOfNulls<Employments>(size)

            }

        }
    }
    override fun describeContents():Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags:Int) {
        dest.writeInt(dataList.size)
        dataList.forEach{item -> item.writeToParcel(dest, flags)}
        dest.writeString(landlordRequest)
    }
}
