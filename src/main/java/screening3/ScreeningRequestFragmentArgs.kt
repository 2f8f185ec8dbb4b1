/*
 * Reads the screening request screen's argument from a navigation bundle.
 */
package screening3

import android.os.Bundle
import androidx.navigation.NavArgs
import com.mobile.whitelabel.enums.ScreeningRequestTypes

/** The screening request screen's argument: who pays the screening ("request_status_type"). */
data class ScreeningRequestFragmentArgs(
    val requestStatusType: ScreeningRequestTypes? = null,
) : NavArgs {
    companion object {
        /**
         * JvmStatic lets Java code call fromBundle on the class itself.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScreeningRequestFragmentArgs {
            // The bundle needs this class's loader to rebuild the serialized enum.
            bundle.classLoader = ScreeningRequestFragmentArgs::class.java.classLoader
            // A missing key gives null from getSerializable, so requestStatusType stays null.
            @Suppress("DEPRECATION")
            return ScreeningRequestFragmentArgs(bundle.getSerializable("request_status_type") as ScreeningRequestTypes?)
        }
    }
}
