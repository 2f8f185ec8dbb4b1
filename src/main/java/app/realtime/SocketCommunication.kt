package app.realtime

import androidx.lifecycle.MutableLiveData
import com.pusher.client.channel.PusherEvent

/**
 * The app's realtime channel: one private channel per signed-in user, the events the screens
 * subscribe to, and the states they observe. PusherChannelManager is the implementation.
 */
interface SocketCommunication {
    val connectionState: MutableLiveData<String>
    val errorState: MutableLiveData<String>
    val subscriptionState: MutableLiveData<Boolean>
    val messageState: MutableLiveData<PusherEvent?>
    val userState: MutableLiveData<out Boolean>

    fun subscribe()

    fun subscribeToEvents(vararg events: String)

    fun unsubscribe()
}
