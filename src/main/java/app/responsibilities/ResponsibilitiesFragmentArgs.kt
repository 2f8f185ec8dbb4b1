/*
 * Carries the two navigation arguments for the responsibilities screen and rebuilds them from a
 * Bundle. fromBundle throws IllegalArgumentException if either key is absent. Either value may
 * still be null, because a key that is present with a null value gives a null property.
 */
package app.responsibilities

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResponsibilitiesFragmentArgs(
    val landlordResponsibilities: String?,
    val tenantResponsibilities: String?
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ResponsibilitiesFragmentArgs {
			// Setting the class loader before any read lets the bundle unparcel its values with
			// this app's classes.
			bundle.classLoader = ResponsibilitiesFragmentArgs::class.java.classLoader
			val landlordResponsibilities : String?
			if (bundle.containsKey("landlord_responsibilities")) {
				landlordResponsibilities = bundle.getString("landlord_responsibilities")
			} else {
				throw IllegalArgumentException("Required argument \"landlord_responsibilities\" is missing and does not have an android:defaultValue")
			}
			val tenantResponsibilities : String?
			if (bundle.containsKey("tenant_responsibilities")) {
				tenantResponsibilities = bundle.getString("tenant_responsibilities")
			} else {
				throw IllegalArgumentException("Required argument \"tenant_responsibilities\" is missing and does not have an android:defaultValue")
			}
			return ResponsibilitiesFragmentArgs(landlordResponsibilities, tenantResponsibilities)
		}
	}
}
