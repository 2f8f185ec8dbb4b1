/*
 * Handles the result of a task that yields a device token and writes the outcome through the view
 * model's data store. A successful result that differs from the stored token is saved and then
 * registered inside viewModelScope. A failed task, a cancelled task, or an unchanged token only
 * sets the sent flag to false. One instance can be added as the complete, failure and cancel
 * listener of the same task.
 */
package app.ratings

import androidx.lifecycle.viewModelScope

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

import kotlinx.coroutines.launch

class DeviceTokenUpdateListener(private val viewModel: DeviceTokenViewModel, private val variant: Int) :
    OnCompleteListener<String?>,
    OnFailureListener,
    OnCanceledListener{
    override fun onComplete(task: Task<String?>) {
        if (!task.isSuccessful) {
            //Task Failed
            viewModel.dataStore.setDeviceTokenSent(false)
            return
        }
        val token = task.result
        // The stored token is compared with the new one, so registration only happens when the
        // value has changed.
        if (viewModel.dataStore.getDeviceToken() != token) {
            //Token has been refreshed
            val newToken = token!!
            // The new token is saved before it is registered, in the same coroutine.
            viewModel.viewModelScope.launch {
                viewModel.dataStore.setDeviceToken(newToken)
                viewModel.deviceTokenRegisterUseCase.execute(newToken)
            }
        } else {
            // The token matches the stored one, so nothing is re-registered and only the flag is
            // cleared.
            viewModel.dataStore.setDeviceTokenSent(false)
        }
    }

    override fun onFailure(e: Exception) {
        when (variant) {
            0 -> viewModel.dataStore.setDeviceTokenSent(false)
            else -> viewModel.dataStore.setDeviceTokenSent(false)
        }
    }

    override fun onCanceled() {
        viewModel.dataStore.setDeviceTokenSent(false)
    }

}
