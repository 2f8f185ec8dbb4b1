package application.completion

import android.view.View
import com.tenantcloud.tenant.R

/**
 * Click on a section row of the application options that opens the section's edit screen
 * (through [navigate], which takes the navigation action id). [kind] names the row and its state
 * as the options layout sets them up:
 * - 0, 1: additional occupants (0 no occupants yet: the first-time screen, 1 the list);
 * - 2 to 6: attachments;
 * - 9 to 14: emergency contacts; 15 to 20: income history; 23 to 28: pets (each range: complete
 *   but empty, landlord-requested, first incomplete, later incomplete, all complete with records,
 *   all complete without);
 * - 29: background questions.
 */
class ApplicationOptionClickListener(
    private val navigate: (Int) -> Unit,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val actionId = when (kind) {
            0 -> R.id.action_to_application_additional_occupants_list_init
            1 -> R.id.action_to_application_additional_occupants_list
            in 2..6 -> R.id.action_to_application_attachments_edit
            in 9..14 -> R.id.action_to_emergency_contact_edit
            in 15..20 -> R.id.action_to_income_history_edit
            in 23..28 -> R.id.action_to_applicant_pets_edit
            29 -> R.id.action_to_additional_questions_edit
            else -> return
        }
        navigate(actionId)
    }
}
