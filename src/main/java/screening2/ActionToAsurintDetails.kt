/*
 * Navigation directions to the details destination, putting the screening product type into the
 * arguments bundle under "screening_product_type".
 */
package screening2

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.mobile.whitelabel.enums.ScreeningProductTypes

import com.tenantcloud.tenant.R

import java.io.Serializable

data class ActionToAsurintDetails(
    val screeningProductType: ScreeningProductTypes,
) : NavDirections {
    override val actionId = R.id.action_to_asurint_details

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The type's class decides the put call: Parcelable is checked first, then
            // Serializable, and if it is neither the bundle is returned empty.
            if (Parcelable::class.java.isAssignableFrom(ScreeningProductTypes::class.java)) {
                bundle.putParcelable("screening_product_type", screeningProductType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ScreeningProductTypes::class.java)) {
                bundle.putSerializable("screening_product_type", screeningProductType as Serializable)
            }
            return bundle
        }
}
