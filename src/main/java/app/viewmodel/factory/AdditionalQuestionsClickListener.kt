package app.viewmodel.factory

import android.view.View
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.presentation.main.application.sections.questions.view.AdditionalQuestionsViewFragment
import com.tenantcloud.tenant.R

/**
 * Toolbar clicks of the additional questions view: kind 0 goes back, any other kind opens the
 * edit screen.
 */
class AdditionalQuestionsClickListener(
    private val fragment: AdditionalQuestionsViewFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.findNavController().popBackStack()
            else -> fragment.findNavController().navigate(R.id.action_to_additional_questions_edit)
        }
    }
}
