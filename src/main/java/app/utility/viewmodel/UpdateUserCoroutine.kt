/*
 * Sends a changed email to the user update call. On success it stores the returned user locally
 * and posts SUCCESS to updateUserResult. On failure it posts the mapped ERROR there instead.
 * Success also starts fetchFeedsJob with the lease and the names, and null names become empty.
 */
package app.utility.viewmodel

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.user.UpdateUserData
import datastore.AppDataStore
import kotlinx.coroutines.launch

internal suspend fun UtilityViewModel.updateUserCoroutine(
        email: String,
        leaseId: String,
        firstName: String?,
        lastName: String?
) {
    val requestBody = UpdateUserData(email = email)

    updateUserDataUseCase.execute(requestBody).fold(onSuccess = { updatedUser ->
        // Save the updated user to local storage
        (dataStore as AppDataStore).saveUser(updatedUser)

        val first = firstName.orEmpty()
        val last = lastName.orEmpty()
        viewModelScope.launch {
            // Launched, not awaited, so SUCCESS is posted before the refresh finishes.
            fetchFeedsJob(leaseId, first, last)
        }
        // Notify success
        updateUserResult.value = Res.SUCCESS(updatedUser)

    }, onFailure = { failError ->
        // Handle and map the error response

        val errorResponse = apiErrorMapper.toErrorResponse(failError)

        updateUserResult.value = Res.ERROR(errorResponse)
    })
}
