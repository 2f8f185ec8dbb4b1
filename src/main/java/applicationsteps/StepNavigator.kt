package applicationsteps

import android.os.Bundle

/** Opens an application step: navigates by the action id with its arguments. */
typealias StepNavigator = (Int, Bundle) -> Unit
