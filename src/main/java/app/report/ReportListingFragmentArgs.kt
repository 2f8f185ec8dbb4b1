/*
 * Navigation arguments of the report screen, carrying only the listing uuid.
 */
package app.report

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReportListingFragmentArgs(

    val uuid: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportListingFragmentArgs {
            // The class loader is set first so the bundle can unparcel its contents with this
            // app's classes.
            bundle.classLoader = ReportListingFragmentArgs::class.java.classLoader
            // A missing uuid key and a present but null uuid throw IllegalArgumentException with
            // different messages.
            return ReportListingFragmentArgs(
                    bundle.containsKey("uuid").let { value ->
                        if (value) bundle.getString("uuid")
                                ?: throw IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value.")
                        else throw IllegalArgumentException("Required argument \"uuid\" is missing and does not have an android:defaultValue")
                    }
            )
        }
    }
}
