package residence

import androidx.navigation.fragment.findNavController
import app.documents.adapter.ResidenceDelegatesAdapter
import com.mobile.whitelabel.presentation.main.application.sections.residence.view.ResidentialHistoryViewFragment

/**
 * Actions of the residential history view: kind 0 builds the list adapter (owned and rented
 * rows), any other kind leaves the screen (the application is gone).
 */
class ResidenceAction(
    private val fragment: ResidentialHistoryViewFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val dateUtil = fragment.requireViewModel().dateUtil
            ResidenceDelegatesAdapter(ownedResidenceDelegate(dateUtil), rentResidenceDelegate(dateUtil))
        }
        else -> fragment.findNavController().popBackStack()
    }
}
