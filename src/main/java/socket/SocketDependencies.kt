package socket

import com.pusher.client.util.HttpChannelAuthorizer

/**
 * Authorizes the realtime client's private channels at the app's server
 * (the app server's base URL, as the API client's, then "broadcasting/auth").
 */
class SocketDependencies : HttpChannelAuthorizer(
    (System.getProperty("app.server.url") ?: System.getenv("APP_SERVER_URL") ?: "https://api.leasing.example/") +
        "broadcasting/auth"
)
