/*
 * Holds one AuthApi instance, exposed as authorizationApiService.
 */
package authorization

import app.api3.AuthApi

class AuthorizationHolder(
    val authorizationApiService: AuthApi
)
