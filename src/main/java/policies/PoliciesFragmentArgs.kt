/*
 * Carries the policies screen's single argument through a navigation Bundle: toBundle writes the
 * listing as a Parcelable under "details", and fromBundle reads it back, failing when the key is
 * missing or its value is null.
 */
package policies

import android.os.Bundle
import androidx.navigation.NavArgs
import com.mobile.whitelabel.models.details.DetailsListing

/** The listing whose policies are shown, passed by the details screen under "details". */
data class PoliciesFragmentArgs(val listing: DetailsListing) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("details", listing)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PoliciesFragmentArgs {
            // The class loader is set before reading so that the Bundle can unparcel the
            // DetailsListing class.
            bundle.classLoader = PoliciesFragmentArgs::class.java.classLoader
            require(bundle.containsKey("details")) { "Required argument \"details\" is missing and does not have an android:defaultValue" }
            @Suppress("DEPRECATION")
            val listing = bundle.get("details") as DetailsListing?
                ?: throw IllegalArgumentException("Argument \"details\" is marked as non-null but was passed a null value.")
            return PoliciesFragmentArgs(listing)
        }
    }
}
