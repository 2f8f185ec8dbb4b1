/*
 * A function object for MaintenanceActivity whose behaviour is fixed by branch when it is built.
 * Branch 0 handles back presses. Any other branch takes a Res result, hides the progress view,
 * shows the refresh button, and closes the activity only on success.
 */
package app.maintenance.status

import android.view.View
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.maintenance.MaintenanceActivity

class MaintenanceResultHandler(
    private val activity: MaintenanceActivity,
    private val branch: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        with(activity) {
            when (branch) {
                // Back press callback: sends the task to the background instead of leaving the screen
                0 -> {
                    moveTaskToBack(true)
                }
                else -> {
                    // A null value, or one that is not a Res, throws here.
                    val result = (value as Res<*>?)!!
                    requireBinding().progress.root.visibility = View.GONE
                    requireBinding().refreshButton.visibility = View.VISIBLE
                    if (result is Res.SUCCESS<*>) finish()
                }
            }
        }
    }
}
