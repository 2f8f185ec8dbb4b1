package screening3

import android.app.Activity
import com.mobile.whitelabel.presentation.main.applications.screening.ScreeningActivity

/**
 * The button of the screening-submitted dialog. Kind 0 (inside the application flow) closes the
 * screening as done (RESULT_OK) so the flow goes on; kind 1 closes it.
 */
class ScreeningDialogCallback(
    private val activity: ScreeningActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> activity.finish()
        }
    }
}
