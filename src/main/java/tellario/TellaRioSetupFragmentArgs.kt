/*
 * Rebuilds the set-up screen's arguments from a navigation Bundle. fromBundle checks three things
 * in order: the key is present, the type can be stored in a Bundle, and the stored value is not
 * null. It throws at the first check that fails, so no default is ever used.
 */
package tellario

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mobile.whitelabel.models.rent.TellaRioSetupData
import java.io.Serializable

/** Arguments of the rent reporting set-up screen: the set-up data ActionToSetup puts under "data". */
data class TellaRioSetupFragmentArgs(
    val data: TellaRioSetupData,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TellaRioSetupFragmentArgs {
            // The class loader is set before the value is read, so a Parcelable value can be
            // unparcelled with this app's classes.
            bundle.classLoader = TellaRioSetupFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            // This checks the class, not the value, so if TellaRioSetupData could not go in a
            // Bundle, every call would fail the same way.
            if (!Parcelable::class.java.isAssignableFrom(TellaRioSetupData::class.java) &&
                !Serializable::class.java.isAssignableFrom(TellaRioSetupData::class.java)
            ) {
                throw UnsupportedOperationException(TellaRioSetupData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            @Suppress("DEPRECATION")
            val data = bundle.get("data") as TellaRioSetupData?
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return TellaRioSetupFragmentArgs(data)
        }
    }
}
