package favorites2

import com.mobile.whitelabel.enums.ChatChannels

/**
 * Signs out: from the profile screen the server session is ended first (its failure does not stop
 * the local sign-out); a sign-out for any other reason, such as an expired session, only clears
 * the local state. finish runs once everything is cleared.
 */
internal suspend fun logoutCoroutine(viewModel: LogoutViewModel, fromProfileScreen: Boolean, finish: () -> Unit) {
    if (fromProfileScreen) {
        viewModel.logoutUseCase.execute(Unit)
    }
    clearLocalState(viewModel)
    finish()
}

/** Ends the server session, clears the local state and hands the reason to finish. */
internal suspend fun logoutWithReasonCoroutine(reason: String?, viewModel: LogoutViewModel, finish: (Any?) -> Unit) {
    viewModel.logoutUseCase.execute(Unit)
    clearLocalState(viewModel)
    finish(reason)
}

/**
 * Everything kept for the signed-in user: stored data, push token, favourites, messages, the live
 * socket, the social sign-in and the shared screen states.
 */
private suspend fun clearLocalState(viewModel: LogoutViewModel) {
    viewModel.socketCommunication.unsubscribe()
    viewModel.clearFirebaseTokenUseCase.execute(Unit)
    viewModel.facebookSignOutUseCase.execute(null)
    viewModel.localClearFavoritesUserCase.execute(null)
    viewModel.clearLocalMessagesUseCase.execute(Unit)
    viewModel.clearDataStoreUseCase.execute(Unit)
    viewModel.countersObservable.chatCounters.postValue(emptyMap<ChatChannels, Int>())
    viewModel.countersObservable.boardCounters.postValue(emptyMap<ChatChannels, Int>())
    viewModel.contactsObservable.enabled.postValue(false)
    viewModel.recurringObservable.status.postValue(null)
    viewModel.hasActiveLeasesObservable.enabled.postValue(false)
    viewModel.tellaRioObservable.setLeases(emptyList())
}
