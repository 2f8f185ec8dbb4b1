package inappupdate

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.mobile.whitelabel.presentation.main.inappupdate.InAppUpdateActivity

/**
 * The in-app update helper of one activity. A mandatory update (told by the remote config check
 * or by the server's invalid-version answer) runs Play's immediate update flow when Play offers
 * one, else opens InAppUpdateActivity. The activity sets [activityResultLauncher] and
 * [appUpdateManager].
 */
class CredentialsRepository(private val activity: AppCompatActivity) {

    val context: Context
        get() = activity

    var appUpdateManager: AppUpdateManager? = null

    var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /** Set once an update is known to be mandatory. */
    var isUpdateMandatory: Boolean = false
        private set

    /** Called with the outcome of the mandatory-version check. */
    fun checkUpdate(isMandatory: Boolean) {
        isUpdateMandatory = isMandatory
        if (isMandatory) initInAppUpdate()
    }

    /**
     * Starts the immediate update flow when an update is mandatory and Play has one; with no
     * update on offer, a mandatory update opens InAppUpdateActivity.
     */
    fun initInAppUpdate() {
        if (!isUpdateMandatory) return
        val manager = appUpdateManager
        val launcher = activityResultLauncher
        if (manager == null || launcher == null) {
            openUpdateScreen()
            return
        }
        manager.appUpdateInfo.addOnSuccessListener { info ->
            val available = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
                info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            if (available && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                manager.startUpdateFlowForResult(info, launcher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
            } else {
                openUpdateScreen()
            }
        }.addOnFailureListener { openUpdateScreen() }
    }

    /** The server refused this app version: the update is mandatory from now on. */
    fun onInvalidVersionError() = checkUpdate(true)

    /** A cancelled or failed mandatory update leaves the user on the update screen. */
    fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK && isUpdateMandatory) openUpdateScreen()
    }

    private fun openUpdateScreen() {
        if (activity is InAppUpdateActivity) return
        activity.startActivity(
            Intent(activity, InAppUpdateActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
