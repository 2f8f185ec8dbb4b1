/*
 * Loads and updates notification settings through two use cases launched on viewModelScope,
 * publishing each outcome as a Res value in LiveData. A fetch caches the whole response in the
 * data store, while an update sends a single key-to-category map and, on success, patches the
 * cached copy and republishes it. The data store is cast to AppDataStore at each use, so passing
 * another DataStore type throws ClassCastException.
 */
package notifications.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.usecases.GetNotificationSettingsUseCase
import app.usecases.UpdateNotificationSettingsUseCase
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.notifications.NotificationApiKey
import com.mobile.whitelabel.models.notifications.NotificationCategory
import com.mobile.whitelabel.models.notifications.NotificationSettingsResponse
import datastore.AppDataStore
import datastore.DataStore
import kotlinx.coroutines.launch

class NotificationSettingsViewModel(
    val dataStore: DataStore,
    private val apiErrorMapper: ErrorMapper,
    private val getNotificationSettingsUseCase: GetNotificationSettingsUseCase,
    private val updateNotificationSettingsUseCase: UpdateNotificationSettingsUseCase
) : ViewModel() {

    /**
     * Receives the settings from both a fetch and an update, along with errors from either call.
     */
    val settingsState = MutableLiveData<Res<NotificationSettingsResponse>>()
    val updateState = MutableLiveData<Res<EmptyArrayResponse>>()

    fun fetchNotificationSettings() {
        viewModelScope.launch {
            val result = getNotificationSettingsUseCase.execute(Unit)

            result.onSuccess {
                (dataStore as AppDataStore).setNotificationSettings(it)
                settingsState.value = Res.SUCCESS(it)
            }.onFailure { e ->
                settingsState.value = Res.ERROR(apiErrorMapper.toErrorResponse(e))
            }
        }
    }

    fun updateNotificationSettings(key: NotificationApiKey, category: NotificationCategory) {
        // The request carries one entry, keyed by the key's string form and mapped to the chosen
        // category.
        val map = mapOf(
            key.key to category
        )

        viewModelScope.launch {
            val result = updateNotificationSettingsUseCase.execute(map)

            result.onSuccess { response ->
                // Only report success once the cached settings could be updated as well
                (dataStore as AppDataStore).getNotificationSettings()?.let {
                    // The cached settings are copied with only this key's category changed, so the
                    // other categories stay as they were.
                    val updated = it.copyWithUpdatedCategory(key, category)
                    (dataStore as AppDataStore).setNotificationSettings(updated)
                    settingsState.value = Res.SUCCESS(updated)
                    updateState.value = Res.SUCCESS(response)
                }
            }.onFailure { e ->
                settingsState.value = Res.ERROR(apiErrorMapper.toErrorResponse(e))
            }
        }
    }
}
