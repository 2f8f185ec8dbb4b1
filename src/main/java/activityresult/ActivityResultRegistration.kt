package activityresult

import androidx.activity.result.contract.ActivityResultContract

/**
 * Internally used class to hold references for an [ActivityResultRegistry].
 */
internal class ActivityResultRegistration internal constructor(
    val contract: ActivityResultContract<Any?, Any?>,
    val callback: ActivityResultCallback<Any?>
)
