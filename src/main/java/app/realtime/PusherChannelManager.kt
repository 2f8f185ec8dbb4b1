/*
 * Manages one Pusher connection and one private per-user channel, and exposes connection, error,
 * subscription, message and user state as LiveData. subscribeToEvents must run first: it stores
 * the event names and builds the channel name from the current user. subscribe then sets
 * authorization headers, connects with a listener for every connection state, and subscribes the
 * private channel only if Pusher does not already hold it. unsubscribe leaves that channel and
 * disconnects unless a disconnect is already under way or done.
 */
package app.realtime

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.pusher.client.Pusher
import com.pusher.client.channel.PusherEvent
import com.pusher.client.connection.ConnectionState
import com.pusher.client.util.HttpChannelAuthorizer
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import datastore.DataStore
import network.TokenAuthenticator

/**
 * 基于 Pusher 实现的实时通讯通道
 *
 * @param dataStore - 数据缓存
 * @param context - i18n
 */
internal class PusherChannelManager constructor(
    private val dataStore: DataStore,
    private val context: Context,
    private val tokenAuthenticator: TokenAuthenticator,
    private val httpChannelAuthorizer: HttpChannelAuthorizer,
    private val pusher: Pusher,
) : SocketCommunication {

    override val connectionState: MutableLiveData<String> = MutableLiveData()

    override val errorState: MutableLiveData<String> = MutableLiveData()

    override val subscriptionState: MutableLiveData<Boolean> = MutableLiveData()

    override val messageState: MutableLiveData<PusherEvent?> = MutableLiveData()

    override val userState: MutableLiveData<out Boolean> = MutableLiveData<Boolean>()

    /** channel 对应的 name */
    private var channelName: String = ""

    /** 需要监听的 channel event 名称 */
    private var eventNames: Array<out String> = emptyArray()

    /** 监听连接状态的回调 */
    private val connectionListener: ConnectionListener = ConnectionListener()

    /** 监听 channel event */
    private val channelEventListener: ChannelEventListener = ChannelEventListener(this)

    override fun subscribe() {
        val appDataStore = dataStore as AppDataStore
        val userToken = appDataStore.observeToken().value.toString()
        val appName = context.getString(R.string.app_name)
        val userAgent = "$appName/1.25.1 (com.example.app; Build:44) ${System.getProperty("http.agent")}"
        val uniqueId = appDataStore.uniqueId

        // The headers are set before connecting and subscribing, so the private-channel
        // authorization request carries the user token and device id.
        httpChannelAuthorizer.setHeaders(mapOf(
            "Authorization" to userToken,
            "Accept" to "application/json",
            "Version" to "1.0",
            "User-Agent" to userAgent,
            "X-Client-Version" to "1.25.1",
            "X-Client-Device-Id" to uniqueId
        ))

        // 为所有连接状态绑定监听，然后发起连接
        pusher.connect(connectionListener, ConnectionState.ALL)

        // Until subscribeToEvents has set a user-based name, this check fails and subscribe throws
        // IllegalArgumentException.
        val name = channelName
        // For a user with id 42 the name is "private-user.42", which passes.
        if (!name.startsWith("private-")) {
            throw IllegalArgumentException("Private channels must begin with 'private-'")
        }
        // 尚未订阅该 private channel 时才创建并订阅
        if (pusher.getPrivateChannel(name) == null) {
            // Throws if no ChannelAuthorizer is set in the options; the channel is then left
            // unsubscribed.
            pusher.subscribePrivate(channelName, channelEventListener, *eventNames)
        }
    }

    /**
     * Each call replaces the earlier event names. If no user data is present, the previous channel
     * name stays as it was.
     */
    override fun subscribeToEvents(vararg events: String) {
        this.eventNames = events
        (dataStore as AppDataStore).userDataFlow.value?.let { user ->
            channelName = "private-user.${user.id}"
        }
        subscribe()
    }

    /**
     * Uses whatever channel name was last built, so it leaves the channel that subscribe joined.
     */
    override fun unsubscribe() {
        val channelName = channelName
        pusher.unsubscribe(channelName)
        val connection = pusher.connection
        // 仅在未处于断开中或已断开状态时断开连接
        if (connection.state != ConnectionState.DISCONNECTING
            && connection.state != ConnectionState.DISCONNECTED
        ) {
            // Disconnects the whole Pusher connection, not just this channel.
            pusher.disconnect()
        }
    }
}
