/*
 * Packages an IntentSender launch request, with an optional fill-in Intent and a flags mask and
 * values pair, so it can travel in a Parcel.
 */
package activityresult

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.k_2

/**
 * Parcelable request holding an [IntentSender], an optional fill-in [Intent] and its flags.
 */
class IntentSenderRequest internal constructor(
    val intentSender: IntentSender,
    val fillInIntent: Intent?,
    val flagsMask: Int,
    val flagsValues: Int
) : Parcelable {

    @SuppressLint("UnknownNullness")
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written in a fixed order, and a reader of this parcel must take sender,
        // fill-in intent, mask and values in that same order.
        out.writeParcelable(intentSender, flags)
        out.writeParcelable(fillInIntent, flags)
        out.writeInt(flagsMask)
        out.writeInt(flagsValues)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> = k_2(15)
    }
}
