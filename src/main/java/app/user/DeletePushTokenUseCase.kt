/*
 * Starts deleting the device's Firebase messaging token and returns the Task without awaiting it,
 * so callers must watch for its completion.
 */
package app.user

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.mobile.whitelabel.base.BaseUseCase

class DeletePushTokenUseCase() : BaseUseCase<Unit, Task<Void>>() {
    override suspend fun executeOnBackground(params: Unit): Task<Void> = FirebaseMessaging.getInstance().deleteToken()
}
