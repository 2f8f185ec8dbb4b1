/*
 * Receives real-time config updates and activates the fetched values on the manager's scope. Only
 * then does it push the update into the flow, so collectors read values that are already active.
 */
package remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class RemoteConfigUpdateListener(val loader: RemoteConfigManager, val scope: ProducerScope<ConfigUpdate>) : ConfigUpdateListener {
    // Errors from the update stream are ignored.
    override fun onError(error: FirebaseRemoteConfigException) {
    }

    override fun onUpdate(update: ConfigUpdate) {
        // Launching on the manager's scope lets onUpdate return without suspending.
        loader.scope.launch {
            loader.remoteConfig.activate().await()
            scope.send(update)
        }
    }
}
