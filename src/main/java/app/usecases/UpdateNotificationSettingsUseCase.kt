package app.usecases

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.notifications.NotificationCategory
import user.UserRepository
import user.UserServices

/**
 * Saves notification settings: the map (an API key to its category) is the whole request body.
 */
class UpdateNotificationSettingsUseCase(private val userRepository: UserRepository) :
    BaseUseCase<Map<String, NotificationCategory>, EmptyArrayResponse>() {

    override suspend fun executeOnBackground(data: Map<String, NotificationCategory>): EmptyArrayResponse =
        (userRepository as UserServices).userApiService.updateNotificationSettings(data)
}
