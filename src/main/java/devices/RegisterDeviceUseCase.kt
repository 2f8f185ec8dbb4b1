/*
 * Registers this device with the devices API, then its push token, keying both calls by the data
 * store's uniqueId. The result is the push registration response.
 */
package devices

import android.os.Build
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.devices.DeviceInfoBody
import com.mobile.whitelabel.models.devices.RegisterPushNotificationBody
import datastore.AppDataStore
import devices2.DevicesRepositoryHolder

class RegisterDeviceUseCase(
    val devicesRepository: DevicesRepositoryHolder,
) : BaseUseCase<Any?, Any?>() {

    /**
     * params must be the push token String; null or any other type throws ClassCastException.
     */
    override suspend fun executeOnBackground(params: Any?): Any? {
        return registerDevice(params as String)
    }

    suspend fun registerDevice(token: String): Any? {
        val deviceInfoRequestData = DeviceInfoBody(
            uuid = (devicesRepository.dataStore as AppDataStore).uniqueId,
            platform = "Android",
            model = Build.MODEL,
            appVersion = "1.25.1"
        )
        // This response is discarded. If the call throws, push registration is never attempted.
        devicesRepository.devicesApiService.registerDevice(deviceInfoRequestData)

        // Sends the same uuid as the device registration, so both records share one key.
        return devicesRepository.devicesApiService.registerPushNotification(
            RegisterPushNotificationBody(
                uuid = (devicesRepository.dataStore as AppDataStore).uniqueId,
                token = token
            )
        )
    }

}
