/*
 * Holds a DataStore and SocketCommunication in a ViewModel so they outlive configuration changes.
 */
package app.socket

import androidx.lifecycle.ViewModel
import app.realtime.SocketCommunication
import datastore.DataStore

class SocketViewModel(
    val dataStore: DataStore,
    val socketCommunication: SocketCommunication
) : ViewModel()
