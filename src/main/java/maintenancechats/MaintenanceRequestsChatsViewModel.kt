package maintenancechats

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import api.errors.ErrorMapper
import app.realtime.SocketCommunication
import app.viewmodel.ChatUnreadViewModel
import com.mobile.whitelabel.models.Res
import datastore.DataStore
import messages2.MessagesRepositoryWrapper

/**
 * The maintenance-request chats list: the paged threads come from maintenanceUseCase's
 * repository; realtime events and new unread counts (channelsState) make the list reload.
 */
class MaintenanceRequestsChatsViewModel(
    val errorMapper: ErrorMapper,
    val maintenanceUseCase: MessagesRepositoryWrapper,
    val dataStore: DataStore,
    socketCommunication: SocketCommunication,
    val channelsState: ChatUnreadViewModel,
) : ViewModel() {

    val messageSocketDataObserver: LiveData<Res<*>> =
        socketCommunication.messageState.map { event -> Res.SUCCESS(event) }
}
