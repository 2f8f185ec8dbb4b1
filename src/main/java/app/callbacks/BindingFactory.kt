/*
 * Acts as a two-argument function object whose branch is fixed by the integer kind given at
 * construction. Most kinds inflate a view binding from a LayoutInflater and parent ViewGroup and
 * return it. Kind 5 only checks its arguments' types and returns Unit. Any kind with no branch
 * throws UnsupportedOperationException.
 */
package app.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mobile.whitelabel.databinding.ItemAdditionalOccupantFormBinding
import com.mobile.whitelabel.databinding.ItemCategoryAttachmentDocumentBinding
import com.mobile.whitelabel.databinding.ItemCategoryAttachmentUploadBinding
import com.mobile.whitelabel.databinding.ItemCoApplicantBinding
import com.mobile.whitelabel.databinding.ItemDependentBinding
import com.mobile.whitelabel.databinding.ItemFilesHeaderBinding
import com.mobile.whitelabel.databinding.ItemLeaseDetailsHeaderBinding
import com.mobile.whitelabel.databinding.ItemLeaseDetailsRoommateAndDependantBinding
import com.mobile.whitelabel.databinding.ItemPaymentBinding
import com.mobile.whitelabel.databinding.ItemPaymentExpiredBinding
import com.mobile.whitelabel.databinding.ItemPaymentUnverifiedBinding
import com.mobile.whitelabel.databinding.LayoutApplicationFormHeaderBinding
import com.mobile.whitelabel.databinding.LayoutInfoPanelBinding
import com.mobile.whitelabel.databinding.LayoutRequestToEditBinding
import com.mobile.whitelabel.models.rent.Transaction

/** Two-argument callback whose behaviour is selected by [kind]. */
class BindingFactory(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * A kind without a branch here fails. p1 and p2 must match the casts for the kind, or a
     * ClassCastException is thrown.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Because kind is a val, one instance always takes the same branch. Kinds below 4, kinds
        // 21 to 23 and kinds above 25 all reach the else branch.
        return when (kind) {
            // Passing false for attachToParent gives back the binding without adding its root to
            // p2. The parent is only the context for the root's layout parameters, and the caller
            // attaches the view itself.
            4 -> ItemAdditionalOccupantFormBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            5 -> {
                // These casts are statements whose results are discarded. They only make a wrongly
                // typed or null argument fail here, for example p1 = "3" throws at this line.
                p1 as Int
                p2 as Transaction
                // Kind 5 builds no binding, so its callers always get Unit back.
                Unit
            }
            // Kinds 6 and 8 inflate the same layout, so the number matters only to whoever chose
            // it.
            6 -> ItemLeaseDetailsRoommateAndDependantBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            7 -> ItemLeaseDetailsHeaderBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            8 -> ItemLeaseDetailsRoommateAndDependantBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            9 -> ItemFilesHeaderBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            10 -> ItemCategoryAttachmentUploadBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            11 -> ItemCategoryAttachmentDocumentBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            12 -> LayoutInfoPanelBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            // Kinds 13, 14 and 18 all inflate the same request-to-edit layout.
            13 -> LayoutRequestToEditBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            14 -> LayoutRequestToEditBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            15 -> LayoutApplicationFormHeaderBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            16 -> ItemCoApplicantBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            17 -> ItemDependentBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            18 -> LayoutRequestToEditBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            // Kinds 19 and 24 share this payment layout. Kinds 20 and 25 inflate the unverified
            // and expired variants.
            19 -> ItemPaymentBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            20 -> ItemPaymentUnverifiedBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            24 -> ItemPaymentBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            25 -> ItemPaymentExpiredBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            // The kinds moved out (see BindingFactoryLibraryCopies.kt) have no app caller.
            else -> throw UnsupportedOperationException("BindingFactory kind $kind")
        }
    }
}
