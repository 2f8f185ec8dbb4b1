package application.completion

import android.view.View
import com.tenantcloud.tenant.R

/**
 * Click on a completed section row of the application options that opens the section's view
 * screen (through [navigate], which takes the destination id). [kind]: 0 attachments, 1 emergency
 * contacts, 2 income history, 4 pets, 5 background questions, 6 references, 7 residential
 * history, 8 vehicles; the two-argument form is the personal info row. [isReviewSubmit] tells
 * whether the options are shown for review before submitting.
 */
class AttachmentClickListener(
    private val kind: Int,
    private val navigate: (Int) -> Unit,
    val isReviewSubmit: Boolean,
) : View.OnClickListener {

    /** The personal info row. */
    constructor(navigate: (Int) -> Unit, isReviewSubmit: Boolean) : this(PERSONAL_INFO, navigate, isReviewSubmit)

    override fun onClick(view: View?) {
        val destinationId = when (kind) {
            PERSONAL_INFO -> R.id.applicant_view
            0 -> R.id.attachments_view
            1 -> R.id.emergency_contact_view
            2 -> R.id.income_history_view
            4 -> R.id.pets_view
            5 -> R.id.additional_questions_view
            6 -> R.id.reference_contact_view
            7 -> R.id.residential_history_view
            8 -> R.id.vehicles_view
            else -> return
        }
        navigate(destinationId)
    }

    private companion object {
        const val PERSONAL_INFO = -1
    }
}
