/*
 * Builds the retry request for TokenAuthenticator with the given token as Authorization.
 */
package network

import okhttp3.Response

class AuthRetryAction(
    val authenticator: TokenAuthenticator,
    val response: Response,
    val type: Int
) : (String) -> Any? {
    /**
     * Clears isRefreshing so a later refresh failure is tracked again; every type value gives the
     * same result.
     */
    override fun invoke(token: String): Any? {
        authenticator.isRefreshing = false
        return when (type) {
            else -> {
                return response.request.newBuilder().header("Authorization", token).build()
            }
        }
    }

}
