package home

import android.content.Context
import app.datetime.DateUtil
import datastore.DataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The home container's state: whether the device is online, and the help chat. Built without
 * arguments (the dependency module's factory), so the context comes from the container.
 */
class HomeViewModel : ViewModel(), KoinComponent {
    val connectivityMonitor = ConnectivityMonitor(get<Context>())

    /** The stored session and settings (the sign-in state picks the home shown) and the dates of the greeting. */
    val dataStore: DataStore = get()
    val dateUtil: DateUtil = get()

    /** Set when opening the help chat failed. */
    val helpError = MutableLiveData<IntercomError>()

    /** Checks the connection again; observers of isConnected() get the new state. */
    fun reload() {
        connectivityMonitor.refresh()
    }

    /** The help chat; a guest is first registered with the chat service as an unidentified user. */
    fun openHelp() {
        val client = Intercom.client()
        if (client.isLoggedIn()) {
            client.present()
        } else {
            client.loginUnidentifiedUser(object : IntercomStatusCallback {
                override fun onSuccess() {
                    client.present()
                }

                override fun onFailure(intercomError: IntercomError) {
                    helpError.postValue(intercomError)
                }
            })
        }
    }

    override fun onCleared() {
        connectivityMonitor.stop()
    }
}

/** Online state of the device: Wi-Fi, cellular or Ethernet, followed while observed. */
class ConnectivityMonitor(context: Context) {
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
    private val connected = MutableLiveData(currentState())
    private val callback = object : android.net.ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: android.net.Network) = refresh()
        override fun onLost(network: android.net.Network) = refresh()
    }

    init {
        manager.registerDefaultNetworkCallback(callback)
    }

    fun isConnected(): LiveData<Boolean> = connected

    fun refresh() {
        connected.postValue(currentState())
    }

    fun stop() {
        manager.unregisterNetworkCallback(callback)
    }

    private fun currentState(): Boolean {
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}
