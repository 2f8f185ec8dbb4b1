package main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.leases.ScreeningStateViewModel
import app.realtime.SocketCommunication
import app.user.GetCurrentUserUseCase
import app.viewmodel.BottomBarViewModel
import app.viewmodel.ChatUnreadViewModel
import com.squareup.moshi.Moshi
import datastore.DataStore
import kotlinx.coroutines.launch

class MainViewModel(
    val dataStore: DataStore,
    val socketCommunication: SocketCommunication,
    private val countersUseCase: GetCurrentUserUseCase,
    val countersObservable: ChatUnreadViewModel,
    val bottomBarObservable: BottomBarViewModel,
    moshi: Moshi,
    val applicationObservable: ScreeningStateViewModel,
    private val updateBaseDataViewModel: UpdateBaseDataViewModel
) : ViewModel() {

    /**
     * Read from the stored token on every access, never cached.
     */
    fun isLoggedIn(): Boolean = dataStore.hasToken()

    fun startUpdate() {
        // Launched in viewModelScope, so it is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            updateBaseDataViewModel.startUpdate()
        }
    }
}
