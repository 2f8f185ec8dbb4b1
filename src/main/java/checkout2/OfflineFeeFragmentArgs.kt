/*
 * Rebuilds the offline fee screen's navigation arguments from a Bundle that must hold a non-null
 * OfflineFee under offline_fee_data. fromBundle first sets the bundle's class loader so the stored
 * object can be read with this class's loader. It then checks that OfflineFee is Parcelable or
 * Serializable before reading the value. A missing key or a null value throws
 * IllegalArgumentException, and an unsupported type throws UnsupportedOperationException.
 */
package checkout2

import android.os.Bundle
import android.os.Parcelable

import com.mobile.whitelabel.models.application.OfflineFee

import androidx.navigation.NavArgs

import java.io.Serializable

data class OfflineFeeFragmentArgs(
    val offlineFeeData: OfflineFee
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfflineFeeFragmentArgs {
            bundle.classLoader = OfflineFeeFragmentArgs::class.java.getClassLoader()
            if (bundle.containsKey("offline_fee_data")) {
                if (!Parcelable::class.java.isAssignableFrom(OfflineFee::class.java) && !Serializable::class.java.isAssignableFrom(OfflineFee::class.java)) {
                    throw UnsupportedOperationException(OfflineFee::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    val offlineFeeData = bundle.get("offline_fee_data") as OfflineFee?
                        ?: throw IllegalArgumentException("Argument \"offline_fee_data\" is marked as non-null but was passed a null value.")
                    return OfflineFeeFragmentArgs(offlineFeeData)
                }
            } else {
                throw IllegalArgumentException("Required argument \"offline_fee_data\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
