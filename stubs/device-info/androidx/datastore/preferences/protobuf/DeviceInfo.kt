// Stands in for the two helpers that fill the subject of support e-mails
// ("Issue: %1$s %2$s"): androidRelease() the Android release, deviceName() the device maker and model. The served
// datastore library has no such class.
package androidx.datastore.preferences.protobuf

import android.os.Build

object DeviceInfo {
    @JvmStatic
    fun androidRelease(): String = "Android ${Build.VERSION.RELEASE}"

    @JvmStatic
    fun deviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
