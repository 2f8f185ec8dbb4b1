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
        return when (kind) {
            4 -> ItemAdditionalOccupantFormBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            5 -> {
                // Only checks the argument types and returns Unit. A wrong type still throws.
                p1 as Int
                p2 as Transaction
                Unit
            }
            // Kinds 6 and 8 inflate the same layout, as do 13, 14 and 18, and 19 and 24.
            6 -> ItemLeaseDetailsRoommateAndDependantBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            7 -> ItemLeaseDetailsHeaderBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            8 -> ItemLeaseDetailsRoommateAndDependantBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            9 -> ItemFilesHeaderBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            10 -> ItemCategoryAttachmentUploadBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            11 -> ItemCategoryAttachmentDocumentBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            12 -> LayoutInfoPanelBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            13 -> LayoutRequestToEditBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            14 -> LayoutRequestToEditBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            15 -> LayoutApplicationFormHeaderBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            16 -> ItemCoApplicantBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            17 -> ItemDependentBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            18 -> LayoutRequestToEditBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            19 -> ItemPaymentBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            20 -> ItemPaymentUnverifiedBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            24 -> ItemPaymentBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            25 -> ItemPaymentExpiredBinding.inflate(p1 as LayoutInflater, p2 as ViewGroup, false)
            // The kinds moved out (see the comment at the end of the file) have no app caller.
            else -> throw UnsupportedOperationException("BindingFactory kind $kind")
        }
    }
}

/*
 * Kinds that copy Compose code, as the first commit had them, with the imports only they used:
 * intrinsic-size lambdas (0-3, 28 and the last branch), alignment offsets (21, 22), a density
 * resolver (23) and lazy-list and search-state savers (26, 27). No app code reaches them (kind
 * 21's caller is itself a copy of Compose layout code); the served Compose libraries hold them,
 * and they stay out of the build here.
 *
 * import app.dispatch4.DispatchHandler
 * import app.ui.units.Density
 * import app.ui.units.LayoutDirection
 * import cache.CacheSnapshot
 * import counting.CountingState
 * import layout.ItemListener
 * import app.charset.SearchResultState
 * import workflow.WorkflowState
 *
 *             0 -> (p1 as ItemListener).minIntrinsicWidth(p2 as Int)
 *             1 -> (p1 as ItemListener).maxIntrinsicWidth(p2 as Int)
 *             2 -> (p1 as ItemListener).minIntrinsicHeight(p2 as Int)
 *             3 -> (p1 as ItemListener).maxIntrinsicHeight(p2 as Int)
 *             // Passing false uses the parent only for layout params and returns a binding that is
 *             // not yet attached.
 *             21 -> {
 *                 // Offset inside the given size, mirrored for right-to-left layouts
 *                 val size = p1 as Int
 *                 // Outside Ltr the factor is 1 + 1 = 2, otherwise 1 - 1 = 0. For size 100 this
 *                 // gives 100 in right-to-left and 0 in left-to-right.
 *                 Math.round((1 + (if ((p2 as LayoutDirection) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f))
 *             }
 *             22 -> {
 *                 // Centered offset inside the given size
 *                 val size = p1 as Int
 *                 // The factor is 1 in both directions. For size 101, 50.5 rounds up to 51.
 *                 Math.round((1 + (if ((p2 as LayoutDirection) != LayoutDirection.Ltr) 0.0f * -1 else 0.0f)) * ((size + 0) / 2.0f))
 *             }
 *             23 -> (p1 as DispatchHandler).resolve(p2 as Density)
 *             26 -> {
 *                 p1 as CacheSnapshot
 *                 val state = p2 as CountingState
 *                 // Both values are reduced to plain ints in a fixed order: index first, then
 *                 // offset.
 *                 listOf(state.position.index.intValue(), state.position.offset.intValue())
 *             }
 *             27 -> {
 *                 // p1 is only type-checked and its value is not used.
 *                 p1 as CacheSnapshot
 *                 val state = p2 as SearchResultState
 *                 val selection = state.selection
 *                 // The value is cast to WorkflowState, so any other stored value throws. The list
 *                 // order is query, step, selection bounds, options.
 *                 listOf<Any?>(
 *                     state.query(),
 *                     (state.workflowState.value as WorkflowState).current,
 *                     selection.first,
 *                     selection.last,
 *                     state.options()
 *                 )
 *             }
 *             // Same result as kind 1.
 *             28 -> (p1 as ItemListener).maxIntrinsicWidth(p2 as Int)
 *             else -> (p1 as ItemListener).minIntrinsicWidth(p2 as Int)
 */
