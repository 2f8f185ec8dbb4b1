package completion

import android.view.View
import com.tenantcloud.tenant.R

/**
 * Click on a section row of the application options that opens the section's edit screen
 * (through [navigate], which takes the navigation action id). [kind] names the row and its state
 * as the options layout sets them up:
 * - 0, 1: background questions (0 a later incomplete section, 1 all sections complete);
 * - 2 to 7: references; 8 to 13: residential history; 14 to 19: vehicles (each range:
 *   landlord-requested, complete but empty, first incomplete, later incomplete, all complete with
 *   records, all complete without).
 */
class SectionClickListener(
    private val navigate: (Int) -> Unit,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val actionId = when (kind) {
            0, 1 -> R.id.action_to_additional_questions_edit
            in 2..7 -> R.id.action_to_reference_contact_edit
            in 8..13 -> R.id.action_to_residential_history_edit
            in 14..19 -> R.id.action_to_vehicles_edit
            else -> return
        }
        navigate(actionId)
    }
}
