package app.realtime

import android.content.Context
import androidx.lifecycle.s0_2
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
    private val httpChannelAuthorizer: ga0.b_2,
    private val pusher: y90.c_2,
) : SocketCommunication {

    override val connectionState: s0_2<String> = s0_2()

    override val errorState: s0_2<String> = s0_2()

    override val subscriptionState: s0_2<Boolean> = s0_2()

    override val messageState: s0_2<Message?> = s0_2()

    override val userState: s0_2<out Boolean> = s0_2()

    /** channel 对应的 name */
    private var channelName: String = ""

    /** 需要监听的 channel event 名称 */
    private var eventNames: Array<String> = emptyArray()

    /** 监听连接状态的回调 */
    private val connectionListener: ConnectionListener = ConnectionListener()

    /** 监听 channel event */
    private val channelEventListener: ChannelEventListener = ChannelEventListener(this)

    override fun subscribe() {
        // Throws ClassCastException unless dataStore is an AppDataStore; subscribeToEvents makes
        // the same cast.
        val appDataStore = dataStore as AppDataStore
        // A null token value becomes the string "null" here.
        val userToken = appDataStore.observeToken().value.toString()
        val appName = context.getString(R.string.app_name)
        val userAgent = "$appName/1.25.1 (com.example.app; Build:44) ${System.getProperty("http.agent")}"
        val uniqueId = appDataStore.uniqueId

        // Headers are rebuilt on every call, so channel authorization sends the current token and
        // device id.
        httpChannelAuthorizer.b = mapOf(
            "Authorization" to userToken,
            "Accept" to "application/json",
            "Version" to "1.0",
            "User-Agent" to userAgent,
            "X-Client-Version" to "1.25.1",
            "X-Client-Device-Id" to uniqueId
        )

        val connection = pusher.b
        val channelManager = pusher.c
        // 为所有连接状态绑定监听，然后发起连接
        connection.c[ba0.b_2.ALL].add(connectionListener)
        connection.a.d(da0.b_2(connection, 1))

        val name = channelName
        // channelName starts empty, so subscribing before subscribeToEvents has found a user
        // throws here, after the connection was already started.
        if (!name.startsWith("private-")) {
            throw IllegalArgumentException("Private channels must begin with 'private-'")
        }
        // 尚未订阅该 private channel 时才创建并订阅
        if ((channelManager.a[name] as z90.b_2?) == null) {
            // Throws if pusher.a.b is null; the channel is then left unsubscribed.
            val channelAuthorizer = pusher.a.b
                ?: throw IllegalStateException("Cannot subscribe to a private or presence channel because no ChannelAuthorizer has been set. Call PusherOptions.setChannelAuthorizer() before connecting to Pusher")
            channelManager.c(
                aa0.e_2(pusher.b, channelName, channelAuthorizer, pusher.d),
                channelEventListener,
                *eventNames
            )
        }
    }

    override fun subscribeToEvents(events: Array<String>) {
        // With no current user, channelName keeps its previous value, possibly still empty.
        this.eventNames = events
        (dataStore as AppDataStore).userDataFlow.value?.let { user ->
            channelName = "private-user.${user.id}"
        }
        subscribe()
    }

    override fun unsubscribe() {
        val channelName = channelName
        val channelManager = pusher.c
        channelManager.d(channelName)
        val connection = pusher.b
        // 仅在未处于断开中或已断开状态时断开连接
        if (connection.h != ba0.b_2.DISCONNECTING
            && connection.h != ba0.b_2.DISCONNECTED
        ) {
            connection.a.d(da0.b_2(connection, 0))
        }
    }
}
