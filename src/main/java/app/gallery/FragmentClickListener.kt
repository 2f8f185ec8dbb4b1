package app.gallery

import app.map2.ActionLambda
import android.view.View
import com.mobile.whitelabel.presentation.auth.signin.email.SignInEmailFragment
import com.mobile.whitelabel.presentation.auth.signup.email.SignUpEmailFragment
import com.mobile.whitelabel.presentation.main.application.sections.questions.edit.AdditionalQuestionsEditFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.eviction.records.AsurintEvictionRecordsFragment
import com.mobile.whitelabel.presentation.main.features.gallery.GalleryFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.LeaseDetailsFragment
import com.tenantcloud.tenant.R
import app.lease2.LeaseDetailsAction
import app.maintenance.request.CreateSecondRequestCallback
import app.maintenance.request.MaintenanceActionFunction
import navigation.NavigationHelper
import app.applicationbackground.BackgroundQuestionsViewModel

/**
 * One listener serves many screens. The type picks the action and fixes which class fragment must
 * be, so a mismatched pair throws ClassCastException on click. Any other type throws. The types no
 * app code builds with names that exist nowhere (4, 10 and the residential-history else branch)
 * are kept unchanged in FragmentClickListenerPending.kt, outside the build.
 */
class FragmentClickListener(
    val fragment: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> NavigationHelper.findNavController(fragment as GalleryFragment).navigateUp()
            1 -> NavigationHelper.findNavController(fragment as SignInEmailFragment).navigateUp()
            2 -> NavigationHelper.findNavController(fragment as AsurintEvictionRecordsFragment).navigateUp()
            3 -> (fragment as CreateSecondRequestCallback).invoke()
            5 -> (fragment as LeaseDetailsFragment).requireActivity().finish()
            6 -> NavigationHelper.findNavController(fragment as SignUpEmailFragment).navigateUp()
            7 -> {
                val fragment = fragment as AdditionalQuestionsEditFragment
                // canSubmit decides whether to go forward to apply-now or just go back.
                if ((fragment.requireViewModel() as BackgroundQuestionsViewModel).canSubmit) {
                    NavigationHelper.findNavController(fragment).navigate(R.id.action_to_apply_now, null, null)
                } else {
                    NavigationHelper.findNavController(fragment).navigateUp()
                }
            }
            8 -> (fragment as ActionLambda).invoke()
            9 -> (fragment as LeaseDetailsAction).invoke()
            11 -> (fragment as MaintenanceActionFunction).invoke()
            else -> throw IllegalArgumentException("Unknown type $type")
        }
    }

}
