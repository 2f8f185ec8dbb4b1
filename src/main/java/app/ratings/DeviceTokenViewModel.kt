/*
 * Holds the data store and the registration use case that DeviceTokenUpdateListener reads
 * directly. Each registration runs in viewModelScope, so it is tied to this view model's lifetime.
 */
package app.ratings

import android.annotation.SuppressLint
import android.os.Build

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import datastore.DataStore

import devices.RegisterDeviceUseCase

import kotlinx.coroutines.launch

class DeviceTokenViewModel(
    val dataStore: DataStore,
    val deviceTokenRegisterUseCase: RegisterDeviceUseCase
) : ViewModel() {
    @SuppressLint("HardwareIds")
    fun registerDeviceToken() {
        // Registers the token already stored and does not fetch a new one.
        viewModelScope.launch {
            deviceTokenRegisterUseCase.execute(dataStore.getDeviceToken())
        }
    }

    /** A new push token: saved first, then registered with the server. */
    fun sendToken(token: String) {
        viewModelScope.launch {
            dataStore.setDeviceToken(token)
            deviceTokenRegisterUseCase.execute(token)
        }
    }
}
