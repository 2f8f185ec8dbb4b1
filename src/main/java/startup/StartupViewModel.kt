package startup

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import captcha.ReCaptcha
import datastore.DataStore
import app.remote.MandatoryVersionUseCase
import kotlinx.coroutines.launch

/**
 * The start screen's view model: the stored session for routing and the mandatory-update check.
 */
class StartupViewModel constructor(
    val dataStore: DataStore,
    val checkMandatoryUpdateUseCase: MandatoryVersionUseCase,
    val reCaptcha: ReCaptcha
) : ViewModel() {

    /**
     * Runs the mandatory-version check and hands its answer to [onResult]; a failed check is
     * treated as no mandatory update.
     */
    fun launchInAppUpdate(onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            onResult(checkMandatoryUpdateUseCase.execute(Unit).getOrDefault(false))
        }
    }

    /**
     * Called by the start screen in the background while it routes. No document check is known
     * for the start screen, so this does nothing.
     */
    suspend fun checkDocuments(activity: Activity) {
    }
}
