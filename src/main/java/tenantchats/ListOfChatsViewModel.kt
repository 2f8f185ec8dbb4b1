package tenantchats

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import api.errors.ErrorMapper
import app.realtime.SocketCommunication
import com.mobile.whitelabel.models.Res
import datastore.DataStore
import messages2.MessagesRepositoryHolder

/**
 * The tenant chats list: the paged threads come from chatsUseCase's repository; every event on
 * the user's realtime channel is handed on as a result so the list reloads.
 */
class ListOfChatsViewModel(
    val errorMapper: ErrorMapper,
    val chatsUseCase: MessagesRepositoryHolder,
    val dataStore: DataStore,
    socketCommunication: SocketCommunication,
) : ViewModel() {

    val messageSocketDataObserver: LiveData<Res<*>> =
        socketCommunication.messageState.map { event -> Res.SUCCESS(event) }
}
