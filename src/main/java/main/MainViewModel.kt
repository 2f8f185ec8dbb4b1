/*
 * Holds main-screen state: a login check, the terms-accepted flag and the chat and board counters
 * behind the bottom-bar badges, while the user-data refresh is handed to UpdateBaseDataViewModel.
 * startUpdate and refreshCounters each launch in viewModelScope, so their work is cancelled when
 * the view model is cleared.
 */
package main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.leases.ScreeningStateViewModel
import app.realtime.SocketCommunication
import app.user.GetCurrentUserUseCase
import app.viewmodel.BottomBarViewModel
import app.viewmodel.ChatUnreadViewModel
import com.mobile.whitelabel.enums.ChatChannels
import com.squareup.moshi.Moshi
import datastore.DataStore
import kotlinx.coroutines.launch

class MainViewModel(
    val dataStore: DataStore,
    val socketCommunication: SocketCommunication,
    val countersUseCase: GetCurrentUserUseCase,
    val countersObservable: ChatUnreadViewModel,
    val bottomBarObservable: BottomBarViewModel,
    moshi: Moshi,
    val applicationObservable: ScreeningStateViewModel,
    val updateBaseDataViewModel: UpdateBaseDataViewModel
) : ViewModel() {

    /**
     * True when a token is stored; the main activity checks it before it starts an update.
     */
    fun isLoggedIn(): Boolean = dataStore.hasToken()

    /**
     * Whether the signed-in user has accepted the terms, told after each update; false makes the
     * main screen open the terms screen.
     */
    val acceptedTerms: MutableLiveData<Boolean?> = MutableLiveData()

    fun startUpdate() {
        viewModelScope.launch {
            updateBaseDataViewModel.startUpdate()
            // When there is no stored auth record, null is posted here, and the main activity's
            // terms case ignores it.
            acceptedTerms.value = dataStore.getAuthData()?.acceptedTerms
        }
    }

    /** Loads the unread counts of the chats and the contacts board for the bottom bar badges. */
    fun refreshCounters() {
        viewModelScope.launch {
            val counters = countersObservable
            // On success, the tenant chat and maintenance counts are set per channel, and the
            // property board count is merged into a copy of the current board map, so other board
            // entries stay. On failure, both maps are emptied.
            countersUseCase.execute(Unit).fold(
                onSuccess = { data ->
                    counters.setCounter(ChatChannels.TENANT_CHAT, data.clientMessagesCounter)
                    counters.setCounter(ChatChannels.MAINTENANCE_REQUESTS, data.maintenanceRequestsMessagesCounter)
                    val updated = (counters.boardCounters.value ?: emptyMap()).toMutableMap()
                    updated[ChatChannels.PROPERTY_BOARD] = data.sydeTixMessagesCounter
                    counters.boardCounters.value = updated
                },
                onFailure = {
                    counters.chatCounters.value = emptyMap()
                    counters.boardCounters.value = emptyMap()
                }
            )
        }
    }
}
