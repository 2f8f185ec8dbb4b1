// Stands in for the two short-named helpers that fill the subject of support e-mails
// ("Issue: %1$s %2$s"): k() the Android release, z() the device maker and model. The served
// datastore library has no such class.
package androidx.datastore.preferences.protobuf

import android.os.Build

object l1_2 {
    @JvmStatic
    fun k(): String = "Android ${Build.VERSION.RELEASE}"

    @JvmStatic
    fun z(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
