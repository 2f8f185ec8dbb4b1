/*
 * Rebuilds the transactions screen's optional lease argument from a Bundle. A missing key and a
 * stored null both give a null lease, so this never throws for a missing argument. It throws
 * UnsupportedOperationException only when the lease type implements neither Parcelable nor
 * Serializable.
 */
package app.transaction

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.models.rent.CustomLease
import java.io.Serializable
import androidx.navigation.NavArgs

data class TransactionsFragmentArgs(
        @JvmField
        val customLease: CustomLease?
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionsFragmentArgs {
            var __customLease : CustomLease? = null
            bundle.setClassLoader(TransactionsFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("customLease")) {
                if (Parcelable::class.java.isAssignableFrom(CustomLease::class.java) ||
                        Serializable::class.java.isAssignableFrom(CustomLease::class.java)) {
                    __customLease = bundle.get("customLease") as CustomLease?
                } else {
                    throw UnsupportedOperationException(CustomLease::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return TransactionsFragmentArgs(__customLease)
        }
    }
}
