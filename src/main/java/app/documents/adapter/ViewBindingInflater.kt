/*
 * A two-argument function object whose fixed integer kind decides what each call returns. Most
 * kinds treat the arguments as a LayoutInflater and a parent ViewGroup, and return a newly
 * inflated item binding as Any?, which the caller must cast. Kinds 4 and 5 instead add an element
 * to a coroutine context, and kind 3 returns its first argument as a Boolean. Any argument of the
 * wrong type throws ClassCastException at call time.
 */
package app.documents.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mobile.whitelabel.databinding.ItemCheckoutBinding
import com.mobile.whitelabel.databinding.ItemHomeActionRequestBinding
import com.mobile.whitelabel.databinding.ItemHomeGeneralRequestBinding
import com.mobile.whitelabel.databinding.ItemHomeMaintenanceRequestBinding
import com.mobile.whitelabel.databinding.ItemListingExploreBinding
import com.mobile.whitelabel.databinding.ItemMaintenanceRequestsMediaUploadedingBinding
import com.mobile.whitelabel.databinding.ItemMaintenanceRequestsRemoteMediaViewBinding
import com.mobile.whitelabel.databinding.ItemNotificationSettingBinding
import com.mobile.whitelabel.databinding.ItemPaymentAddCheckoutBinding
import com.mobile.whitelabel.databinding.ItemPaymentCheckoutBinding
import com.mobile.whitelabel.databinding.ItemPaymentCheckoutWarningBinding
import com.mobile.whitelabel.databinding.ItemPaymentHeaderBinding
import com.mobile.whitelabel.databinding.ItemResidenceRentBinding
import com.mobile.whitelabel.databinding.ItemUnknownBinding
import com.mobile.whitelabel.databinding.ItemViewAllBinding
import kotlin.coroutines.CoroutineContext

class ViewBindingInflater(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Every branch casts both arguments to non-null types, so a null argument throws whichever
     * kind is chosen.
     */
    override fun invoke(different: Any?, common: Any?): Any? {
        return when (kind) {
            // Passing false for attachToParent means the parent only supplies layout params, and
            // the caller must add the view itself.
            0 -> ItemResidenceRentBinding.inflate(different as LayoutInflater, common as ViewGroup, false)
            1 -> ItemHomeMaintenanceRequestBinding.inflate(different as LayoutInflater, common as ViewGroup, false)
            2 -> ItemViewAllBinding.inflate(different as LayoutInflater, common as ViewGroup, false)
            3 -> {
                val flag = different as Boolean
                // The element is never used, but this cast still throws if the second argument is
                // not an element.
                common as CoroutineContext.Element
                flag
            }
            // plus returns a new context in which the element replaces any existing element with
            // the same key. Kind 5 computes exactly the same thing.
            4 -> (different as CoroutineContext).plus(common as CoroutineContext.Element)
            5 -> (different as CoroutineContext).plus(common as CoroutineContext.Element)
            // Kinds 6 and 7 both return a checkout binding, and kinds 8 to 10 all return the
            // listing explore binding.
            6 -> ItemCheckoutBinding.inflate(different as LayoutInflater, common as ViewGroup, false)
            7 -> ItemCheckoutBinding.inflate(different as LayoutInflater, common as ViewGroup, false)
            8 -> ItemListingExploreBinding.inflate(different as LayoutInflater, common as ViewGroup, false)
            9 -> ItemListingExploreBinding.inflate(different as LayoutInflater, common as ViewGroup, false)
            10 -> ItemListingExploreBinding.inflate(different as LayoutInflater, common as ViewGroup, false)
            13 -> ItemMaintenanceRequestsMediaUploadedingBinding.inflate(
                different as LayoutInflater,
                common as ViewGroup,
                false
            )

            14 -> ItemMaintenanceRequestsRemoteMediaViewBinding.inflate(
                different as LayoutInflater,
                common as ViewGroup,
                false
            )

            15 -> ItemNotificationSettingBinding.inflate(
                different as LayoutInflater,
                common as ViewGroup,
                false
            )

            // Kind 20 inflates this same payment checkout binding.
            16 -> ItemPaymentCheckoutBinding.inflate(
                different as LayoutInflater,
                common as ViewGroup,
                false
            )

            17 -> ItemPaymentHeaderBinding.inflate(different as LayoutInflater, common as ViewGroup, false)
            18 -> ItemPaymentAddCheckoutBinding.inflate(different as LayoutInflater, common as ViewGroup, false)
            19 -> ItemPaymentCheckoutWarningBinding.inflate(different as LayoutInflater, common as ViewGroup, false)
            20 -> ItemPaymentCheckoutBinding.inflate(different as LayoutInflater, common as ViewGroup, false)
            // Kind 21 inflates the unknown-item binding, but unlisted kinds do not end up here;
            // they fall back to the general request binding.
            21 -> ItemUnknownBinding.inflate(different as LayoutInflater, common as ViewGroup, false)
            // Kinds 23 and 27 share the action request binding, while 24, 25, 26, 28 and the
            // fallback share the general request binding.
            23 -> ItemHomeActionRequestBinding.inflate(
                different as LayoutInflater,
                common as ViewGroup,
                false
            )

            24 -> ItemHomeGeneralRequestBinding.inflate(
                different as LayoutInflater,
                common as ViewGroup,
                false
            )

            25 -> ItemHomeGeneralRequestBinding.inflate(
                different as LayoutInflater,
                common as ViewGroup,
                false
            )

            26 -> ItemHomeGeneralRequestBinding.inflate(
                different as LayoutInflater,
                common as ViewGroup,
                false
            )

            27 -> ItemHomeActionRequestBinding.inflate(
                different as LayoutInflater,
                common as ViewGroup,
                false
            )

            // Kind 28 gives the same result as the fallback, so taking out this branch would not
            // change its output.
            28 -> ItemHomeGeneralRequestBinding.inflate(
                different as LayoutInflater,
                common as ViewGroup,
                false
            )

            // Kinds 11, 12 and 22 (copies of a library's saveable-state and view-lookup internals)
            // are kept verbatim in ViewBindingInflaterPending.kt, which stays out of the build.
            else -> ItemHomeGeneralRequestBinding.inflate(
                different as LayoutInflater,
                common as ViewGroup,
                false
            )
        }
    }
}
