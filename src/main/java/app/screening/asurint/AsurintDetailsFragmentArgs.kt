/*
 * Builds the arguments for the Asurint details screen from a Bundle, reading one screening product
 * type and falling back to OTHER when its key is absent.
 */
package app.screening.asurint

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.enums.ScreeningProductTypes
import androidx.navigation.NavArgs
import java.io.Serializable

data class AsurintDetailsFragmentArgs(
    val screeningProductType: ScreeningProductTypes
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AsurintDetailsFragmentArgs {
            // The class loader is set before any read so the bundle can rebuild the stored
            // ScreeningProductTypes value.
            bundle.classLoader = AsurintDetailsFragmentArgs::class.java.classLoader
            return AsurintDetailsFragmentArgs(
                if (bundle.containsKey("screening_product_type")) {
                    // This tests the declared class, not the stored value, so it takes the same
                    // branch on every call.
                    if (Parcelable::class.java.isAssignableFrom(ScreeningProductTypes::class.java)
                        || Serializable::class.java.isAssignableFrom(ScreeningProductTypes::class.java)
                    ) {
                        bundle.get("screening_product_type") as ScreeningProductTypes?
                            ?: throw IllegalArgumentException("Argument \"screening_product_type\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(
                            ScreeningProductTypes::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    ScreeningProductTypes.OTHER
                }
            )
        }
    }
}
