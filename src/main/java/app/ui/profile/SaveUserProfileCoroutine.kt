/*
 * Saves the edited profile fields through the update use case. On success, the returned user is
 * stored in AppDataStore before updateUserResult receives SUCCESS. A failure becomes Res.ERROR
 * carrying a mapped ErrorResponse.
 */
package app.ui.profile

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.user.UpdateUserData
import datastore.AppDataStore

suspend fun EditProfileViewModel.saveUserProfile(
    firstName: String,
    lastName: String,
    phone: String,
    timeZone: String
) {
    val data =
        UpdateUserData(
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            timeZone = timeZone
        )

    updateUserDataUseCase.execute(data)
        .fold(
            onSuccess = {
                (dataStore as AppDataStore).saveUser(it)
                updateUserResult.value = Res.SUCCESS(it)
            },
            onFailure = { updateUserResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it)) }
        )
}
