/*
 * Facebook login permission names; getList returns every value in declaration order: email,
 * user_birthday, user_photos, user_gender.
 */
package com.mobile.whitelabel.enums

enum class FacebookAuthPermissions(val value: String) {
    EMAIL("email"), USER_BIRTHDAY("user_birthday"), USER_PHOTOS("user_photos"), USER_GENDER("user_gender");

    companion object {
        fun getList(): List<String> = values().map { it.value }
    }
}
