package startup

import androidx.lifecycle.ViewModel
import captcha.ReCaptcha
import datastore.DataStore
import app.remote.MandatoryVersionUseCase

/**
 * Holds its dependencies as public properties and has no logic of its own.
 */
class StartupViewModel constructor(
    val dataStore: DataStore,
    val checkMandatoryUpdateUseCase: MandatoryVersionUseCase,
    val reCaptcha: ReCaptcha
) : ViewModel()
