/*
 * Refreshes user data after sign-in. When a token is stored, one viewModelScope coroutine fetches
 * favorites and then registers the device token. The coroutine is launched and startUpdate returns
 * at once, so callers do not wait for either step. update and refresh are other names for
 * startUpdate, and updateIfIdle calls it only when updateRunning is false.
 */
package main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.leases.FlagViewModel
import app.ratings.DeviceTokenViewModel
import app.realtime.SocketCommunication
import app.user.GetCurrentUserUseCase
import app.user.GetUserProfileUseCase
import app.user.GetUserWithRelationsUseCase
import app.viewmodel.ChatUnreadViewModel
import com.squareup.moshi.Moshi
import datastore.DataStore
import favorites2.FavoritesViewModel
import kotlinx.coroutines.launch

class UpdateBaseDataViewModel(
    private val dataStore: DataStore,
    private val analytics: Analytics,
    private val userUseCase: GetUserProfileUseCase,
    val deviceTokenHelper: DeviceTokenViewModel,
    val contactsObservable: FlagViewModel,
    socketCommunication: SocketCommunication,
    countersUseCase: GetCurrentUserUseCase,
    countersObservable: ChatUnreadViewModel,
    val favoriteHelper: FavoritesViewModel,
    private val contactsUseCase: GetUserWithRelationsUseCase,
    private val moshi: Moshi,
) : ViewModel() {

    var updateRunning: Boolean = false

    val liveData = MutableLiveData<Any?>()

    fun startUpdate() {
        // Reads the token's current value once without observing it; with no token stored, nothing
        // is launched.
        val newToken = dataStore.observeToken().value
        //initialize user
        if (newToken != null) {
            viewModelScope.launch {
                // Sequential: if fetchFavorites throws, registerDeviceToken never runs.
                favoriteHelper.fetchFavorites()
                deviceTokenHelper.registerDeviceToken()
            }
        }
    }

    /** The name other screens start an update by. */
    fun update() = startUpdate()

    /** The name the listings screen starts an update by. */
    fun refresh() = startUpdate()

    fun updateIfIdle() {
        if (!updateRunning) {
            startUpdate()
        }
    }
}
