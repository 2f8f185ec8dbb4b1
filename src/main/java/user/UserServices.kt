/*
 * Holds the user account and file API services and implements UserRepository without adding
 * members.
 */
package user

import app.api3.FileApi
import app.api3.UserAccountApi

class UserServices(
    val userApiService: UserAccountApi,
    val filesApiService: FileApi,
) : UserRepository {
}
