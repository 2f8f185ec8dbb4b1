package app.realtime

import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent

/**
 * Listens to the user's private channel: each event is posted to messageState, a successful
 * subscription to subscriptionState and an authorisation failure to errorState.
 */
internal class ChannelEventListener(private val manager: PusherChannelManager) : PrivateChannelEventListener {
    override fun onEvent(event: PusherEvent) {
        manager.messageState.postValue(event)
    }

    override fun onSubscriptionSucceeded(channelName: String) {
        manager.subscriptionState.postValue(true)
    }

    override fun onAuthenticationFailure(message: String?, e: Exception?) {
        manager.errorState.postValue(message ?: e?.message ?: "")
    }
}
