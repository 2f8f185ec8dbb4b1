package authentication

import androidx.lifecycle.ViewModel
import app.auth.suspend.RefreshSessionUseCase
import app.favorite.usecase.ClearFavoritesUseCase
import app.leases.EmptyStateViewModel
import app.leases.FlagViewModel
import app.realtime.SocketCommunication
import app.user.ClearExpressLoginUseCase
import app.user.ClearMessagesUseCase
import app.user.ClearUserDataUseCase
import app.user.DeletePushTokenUseCase
import app.viewmodel.ChatUnreadViewModel

/**
 * The session's sign-out and clean-up steps (registered by dependencyModule).
 */
class AuthenticationViewModel(
    private val logoutUseCase: RefreshSessionUseCase,
    private val clearDataStoreUseCase: ClearUserDataUseCase,
    private val clearFirebaseTokenUseCase: DeletePushTokenUseCase,
    private val localClearFavoritesUserCase: ClearFavoritesUseCase,
    private val clearLocalMessagesUseCase: ClearMessagesUseCase,
    private val countersObservable: ChatUnreadViewModel,
    private val socketCommunication: SocketCommunication,
    private val facebookSignOutUseCase: ClearExpressLoginUseCase,
    private val contactsObservable: FlagViewModel,
    private val recurringObservable: EmptyStateViewModel,
) : ViewModel()
