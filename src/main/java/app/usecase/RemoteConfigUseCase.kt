package app.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import remoteconfig.RemoteConfigManager

/** Values of the remote configuration that the screens read. */
class RemoteConfigUseCase(private val remoteConfigManager: RemoteConfigManager) {
    /**
     * The map token: the activated value at once (after one fetch), then again on every config
     * update. An empty value is null.
     */
    fun tokenFlow(scope: CoroutineScope): StateFlow<String?> =
        remoteConfigManager.configFlow
            .map { remoteConfigManager.getMapboxToken() }
            .onStart {
                runCatching { remoteConfigManager.fetchAndActivate() }
                emit(remoteConfigManager.getMapboxToken())
            }
            .map { token -> token.ifEmpty { null } }
            .stateIn(scope, SharingStarted.Eagerly, null)
}
