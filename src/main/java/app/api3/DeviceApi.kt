/*
 * Registers the device and its push-notification details with two authorized POST calls. Each
 * reply is an EmptyResponse, so success shows only as the absence of a thrown error.
 */
package app.api3

import app.permission.Authorization
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.devices.DeviceInfoBody
import com.mobile.whitelabel.models.devices.RegisterPushNotificationBody
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceApi {

    @Authorization
    @POST("devices")
    suspend fun registerDevice(@Body deviceInfoBody: DeviceInfoBody): EmptyResponse

    @Authorization
    @POST("devices/push")
    suspend fun registerPushNotification(@Body registerPushNotificationBody: RegisterPushNotificationBody): EmptyResponse
}
