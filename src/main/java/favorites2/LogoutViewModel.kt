/*
 * Starts sign-out work in viewModelScope and carries everything that work is handed: the use
 * cases, socket communication, observer view models and data store passed in. Each entry point
 * gives this instance and the caller's finish callback to a suspend function, which can read these
 * public fields. Each launched coroutine is cancelled if the view model is cleared first.
 */
package favorites2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.suspend.RefreshSessionUseCase
import app.viewmodel.ChatUnreadViewModel
import datastore.DataStore
import app.favorite.usecase.ClearFavoritesUseCase
import kotlinx.coroutines.launch
import app.leases.CreditBureauViewModel
import app.leases.EmptyStateViewModel
import app.leases.FlagViewModel
import app.leases.ToggleViewModel
import app.realtime.SocketCommunication
import app.user.ClearExpressLoginUseCase
import app.user.ClearMessagesUseCase
import app.user.ClearUserDataUseCase
import app.user.DeletePushTokenUseCase

class LogoutViewModel(
    val logoutUseCase: RefreshSessionUseCase,
    val clearDataStoreUseCase: ClearUserDataUseCase,
    val clearFirebaseTokenUseCase: DeletePushTokenUseCase,
    val localClearFavoritesUserCase: ClearFavoritesUseCase,
    val clearLocalMessagesUseCase: ClearMessagesUseCase,
    val countersObservable: ChatUnreadViewModel,
    val socketCommunication: SocketCommunication,
    val facebookSignOutUseCase: ClearExpressLoginUseCase,
    val contactsObservable: FlagViewModel,
    val recurringObservable: EmptyStateViewModel,
    val hasActiveLeasesObservable: ToggleViewModel,
    val tellaRioObservable: CreditBureauViewModel,
    val dataStore: DataStore
) : ViewModel() {
    /**
     * fromProfileScreen and finish are passed through unchanged; finish takes no argument here,
     * unlike the reason variant.
     */
    fun logout(finish: () -> Unit, fromProfileScreen: Boolean) {
        viewModelScope.launch {
            logoutCoroutine(this@LogoutViewModel, fromProfileScreen, finish)
        }
    }

    fun logoutWithReason(finish: (Any?) -> Unit, reason: String?) {
        viewModelScope.launch {
            // The argument order differs from logoutCoroutine: the reason comes first and the view
            // model second.
            logoutWithReasonCoroutine(reason, this@LogoutViewModel, finish)
        }
    }
}
