/*
 * OkHttp calls authenticate after a 401; returning a Request retries it, null gives up. It
 * refreshes the token when the rejected header equals the stored one, and otherwise checks the
 * stored JWT's expiry, retrying as-is or refreshing. Refresh posts the stored refresh token, saves
 * both new tokens and builds the retry through AuthRetryAction. Failures return a non-Request
 * value, which the casts in authenticate turn into null. All three methods synchronize on this
 * instance, so concurrent 401s are handled one at a time.
 */
package network

import analytics.Analytics
import android.content.Context
import app.api3.AuthApi
import com.auth0.android.jwt.JWT
import com.auth0.android.jwt.DecodeException
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.AuthenticateErrorType
import com.mobile.whitelabel.models.auth.RefreshTokenRequest
import com.squareup.moshi.Moshi
import datastore.DataStore
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    val context: Context,
    val dataStore: DataStore,
    moshi: Moshi,
    val analytics: Analytics
) : Authenticator {
    /**
     * Set on the first failed refresh so the failure event is tracked once; AuthRetryAction resets
     * it after a successful refresh.
     */
    @Volatile
    var isRefreshing = false

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // The request built here is not used
        if (dataStore.prefs.getBoolean("is_user_login", false)) {
            response.request.newBuilder()
                .header("Authorization", dataStore.observeToken().value!!)
                .build()
        }

        // A stored token that the server has just rejected is refreshed instead of being sent again.
        val currentToken = dataStore.observeToken().value
        // Example: the request was sent with "Bearer abc" and the store still holds "Bearer abc",
        // so refresh. If another call already stored a newer token, the expiry check below retries
        // with that one.
        if (currentToken != null && response.request.header("Authorization") == currentToken) {
            // On failure refreshToken returns the lambda itself, so this safe cast yields null and
            // OkHttp stops retrying.
            return refreshToken(
                onExceptionStatement = { null },
                onExpireStatement = AuthRetryAction(this, response, 1)
            ) as? Request
        }

        return runWithTokenCheck(
            normalStatement = AuthRetryAction(this, response, 0),
            expireStatement = AuthRetryAction(this, response, 1),
            exceptionStatement = { null }
        ) as? Request
    }

    // On failure the exception statement itself is returned, not its result
    @Synchronized
    fun runWithTokenCheck(
        normalStatement: (token: String) -> Any?,
        expireStatement: (token: String) -> Any?,
        exceptionStatement: () -> Any?,
    ): Any? {
        // No stored token returns exceptionStatement, which authenticate's cast turns into null.
        val token = dataStore.observeToken().value
        return token?.let {
            try {
                // The stored token has the form "<type> <jwt>"; a value without a space throws
                // IndexOutOfBoundsException, which the generic catch below handles.
                val jwtString = it.split(" ")[1]
                val jwt = JWT(jwtString)
                // Zero leeway: the token counts as expired from the exact expiry second onward.
                if (!jwt.isExpired(0)) {
                    normalStatement(token)
                } else {
                    refreshToken(
                        onExceptionStatement = exceptionStatement,
                        onExpireStatement = expireStatement
                    )
                }
            } catch (e: DecodeException) {
                refreshToken(
                    onExceptionStatement = exceptionStatement,
                    onExpireStatement = expireStatement
                )
            } catch (e: Exception) {
                // Also catches IOException from a refresh started in this try block.
                exceptionStatement
            }
        } ?: exceptionStatement
    }

    @Synchronized
    fun refreshToken(
        onExceptionStatement: () -> Any?,
        onExpireStatement: (token: String) -> Any?,
    ): Any? {
        // With no refresh token stored, no network call is made and the failure value is returned.
        val refreshToken = dataStore.prefs.getString("refresh_token", null)
        return if (refreshToken != null) {
            // This client has no authenticator attached, so a 401 from the refresh endpoint does
            // not re-enter this class.
            val api = ApiServiceProvider(dataStore, context).createService() as AuthApi
            val call = api.refreshToken(
                RefreshTokenRequest(
                    fingerprint = dataStore.uniqueId,
                    grantType = "refresh_token",
                    refreshToken = refreshToken
                )
            )
            // Blocking call on the thread running the authenticator; an IOException from here
            // escapes authenticate's direct refresh path, which has no catch.
            val responseData = call.execute()
            if (responseData.isSuccessful) {
                val refreshTokenResponse = responseData.body()
                if (refreshTokenResponse != null) {
                    // Rebuilt in the same "<type> <token>" form that runWithTokenCheck splits on
                    // the space.
                    val token =
                        refreshTokenResponse.tokenType + " " + refreshTokenResponse.accessToken
                    token.let {
                        // Both tokens are saved before the retry is built, so the retried and
                        // later requests read the new values.
                        dataStore.saveToken(it)
                        dataStore.saveRefreshToken(refreshTokenResponse.refreshToken)
                        onExpireStatement(it)
                    } ?: onExceptionStatement
                } else {
                    onExceptionStatement
                }
            } else {
                var errorType: String? = null
                responseData.errorBody()?.string()?.let {
                    errorType = it
                }
                // Only the first failure after a reset is tracked; repeated failures stay silent
                // until a successful refresh clears the flag.
                if (!isRefreshing) {
                    isRefreshing = true
                    analytics.track(
                        AnalyticsEventNames.TENANT_AUTHENTICATE_ERROR,
                        mapOf("logoutType" to AuthenticateErrorType.find(errorType).toString())
                    )
                }
                onExceptionStatement
            }
        } else {
            onExceptionStatement
        }
    }
}
