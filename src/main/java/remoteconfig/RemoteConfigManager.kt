/*
 * Wraps a FirebaseRemoteConfig instance and offers string and long lookups, a suspending
 * fetch-and-activate, and a hot flow of real-time config updates. The flow registers a
 * RemoteConfigUpdateListener only while something collects it. When collection stops, awaitClose
 * removes that registration.
 */
package remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.tasks.await

class RemoteConfigManager(frc: FirebaseRemoteConfig) {
    val updates: SharingStarted

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    val remoteConfig: FirebaseRemoteConfig

    // Shares the config updates reported by the update listener.
    val configFlow: SharedFlow<ConfigUpdate>

    init {

        // WhileSubscribed with no timeout starts the listener when the first subscriber arrives
        // and cancels it as soon as the last one leaves.
        updates = SharingStarted.WhileSubscribed()
        remoteConfig = frc
        // Replay is 0, so a subscriber only sees updates that arrive after it starts collecting.
        configFlow = callbackFlow<ConfigUpdate> {
            val registration = remoteConfig.addOnConfigUpdateListener(
                RemoteConfigUpdateListener(this@RemoteConfigManager, this)
            )
            awaitClose { registration.remove() }
        }.shareIn(scope, updates, 0)
    }

    fun getMapboxToken(): String {
        return remoteConfig.getString("android_mapbox_token")
    }

    suspend fun fetchAndActivate2(): Boolean {
        val result = remoteConfig.fetchAndActivate().await()
        return result
    }

    /** Same as fetchAndActivate2, under the name the mandatory-version check uses. */
    suspend fun fetchAndActivate(): Boolean = fetchAndActivate2()

    fun getLong(key: String): Long = remoteConfig.getLong(key)
}
