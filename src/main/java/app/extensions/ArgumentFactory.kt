package app.extensions

import com.mobile.whitelabel.enums.ApplicationTypes

/**
 * Maps an application's status string from the server onto [ApplicationTypes]; an unknown or
 * missing status is [ApplicationTypes.OTHER].
 */
object ArgumentFactory {
    @JvmStatic
    fun toApplicationType(status: String?): ApplicationTypes =
        ApplicationTypes.values().firstOrNull { it != ApplicationTypes.OTHER && it.status == status }
            ?: ApplicationTypes.OTHER

    @JvmStatic
    fun fromStatus(status: String?): ApplicationTypes = toApplicationType(status)
}
