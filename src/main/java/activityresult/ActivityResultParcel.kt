/*
 * Carries an activity's result code and optional Intent through a Parcel, and renders them
 * readably for logging.
 */
package activityresult

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.k_2

/**
 * Internally used class to hold result for an [ActivityResultRegistry].
 */
internal class ActivityResultParcel(val resultCode: Int, val data: Intent?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // A 1 or 0 presence flag comes before the intent, so a null intent writes only the code
        // followed by 0.
        dest.writeInt(if (data != null) 1 else 0)
        data?.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Known codes print by name and others as numbers; for example, code 5 gives resultCode=5.
        return "ActivityResult{resultCode=${
            when (resultCode) {
                Activity.RESULT_OK -> "RESULT_OK"
                Activity.RESULT_CANCELED -> "RESULT_CANCELED"
                else -> resultCode
            }
        }, data=$data}"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResultParcel> = k_2(14)
    }
}
