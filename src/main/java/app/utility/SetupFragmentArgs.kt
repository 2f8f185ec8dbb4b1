/*
 * Rebuilds the set-up screen's four navigation arguments from a Bundle and holds them as one
 * immutable value. fromBundle reads the keys in constructor order and throws
 * IllegalArgumentException at the first required string that is absent or null. As a result, the
 * three ids are always non-null once an instance exists, and isEdit falls back to false.
 */
package app.utility

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Being a data class, two instances with equal fields are equal and hash alike; only toString is
 * replaced below.
 */
data
class SetupFragmentArgs constructor(
    val utilityItemId: String,
    val leaseId: String,
    val activeProviderIdOriginal: String,
    val isEdit: Boolean = false
) : NavArgs {

    override
    /**
     * The text names SetupZenvoLinSecondFragmentArgs, not this class.
     */
    fun toString() = "SetupZenvoLinSecondFragmentArgs(utilityItemId=$utilityItemId, leaseId=$leaseId, activeProviderIdOriginal=$activeProviderIdOriginal, isEdit=$isEdit)"

    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupFragmentArgs {
            // The loader is set before any value is read, so unparcelling uses this class's
            // loader.
            bundle.classLoader = SetupFragmentArgs::class.java.classLoader
            val __utilityItemId : String?
            if (bundle.containsKey("utilityItemId")) {
                __utilityItemId = bundle.getString("utilityItemId")
                if (__utilityItemId == null) {
                    throw IllegalArgumentException("Argument \"utilityItemId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"utilityItemId\" is missing and does not have an android:defaultValue")
            }
            val __leaseId : String?
            if (bundle.containsKey("leaseId")) {
                __leaseId = bundle.getString("leaseId")
                if (__leaseId == null) {
                    throw IllegalArgumentException("Argument \"leaseId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"leaseId\" is missing and does not have an android:defaultValue")
            }
            val __activeProviderIdOriginal : String?
            if (bundle.containsKey("activeProviderIdOriginal")) {
                __activeProviderIdOriginal = bundle.getString("activeProviderIdOriginal")
                if (__activeProviderIdOriginal == null) {
                    throw IllegalArgumentException("Argument \"activeProviderIdOriginal\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"activeProviderIdOriginal\" is missing and does not have an android:defaultValue")
            }
            val __isEdit : Boolean
            // Only isEdit is optional. A stored value is read as is, and an absent key gives
            // false, matching the constructor default.
            if (bundle.containsKey("isEdit")) {
                __isEdit = bundle.getBoolean("isEdit")
            } else {
                __isEdit = false
            }
            return SetupFragmentArgs(__utilityItemId, __leaseId, __activeProviderIdOriginal, __isEdit)
        }
    }
}
