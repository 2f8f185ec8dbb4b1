/*
 * Fetches the notification settings in one call to the user API service reached through the
 * repository, and returns its response as it comes.
 */
package app.usecases

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.notifications.NotificationSettingsResponse
import user.UserRepository
import user.UserServices

/**
 * Loads the user's notification settings; the input is ignored.
 */
class GetNotificationSettingsUseCase(private val userRepository: UserRepository) :
    BaseUseCase<Unit, NotificationSettingsResponse>() {

    /**
     * A repository that is not a UserServices fails here with ClassCastException.
     */
    override suspend fun executeOnBackground(data: Unit): NotificationSettingsResponse =
        (userRepository as UserServices).userApiService.getNotificationSettings()
}
