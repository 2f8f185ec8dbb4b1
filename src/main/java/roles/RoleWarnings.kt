package roles

import com.mobile.whitelabel.enums.RoleTypes

/**
 * Turns the role of an account that may not use this app into the texts of the warning dialog:
 * the role's display name (resolved through [keySelector], which maps a string resource id to its
 * text) and the store link of the app that role should use, empty when there is none.
 */
fun parseRoleWarning(keySelector: (Int) -> Any?, map: String?): Pair<String, String> {
    val type = RoleTypes.fromKey(map)
    return Pair(keySelector(type.roleNameRes) as String, type.appLink)
}

object RoleWarnings {
    fun parseRoleWarning(keySelector: (Int) -> Any?, map: String?): Pair<String, String> =
        roles.parseRoleWarning(keySelector, map)
}
