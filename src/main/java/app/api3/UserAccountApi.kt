/*
 * Groups account-level calls: user info, profile and email edits, password changes, address
 * autocomplete, contacts, account deletion, counters, an Intercom token and notification settings.
 * Each method is an independent Retrofit call with no shared state. getUserInfo and getCoffee are
 * the only methods without @Authorization. getUserInfo instead receives the Authorization header
 * value as an argument.
 */
package app.api3

import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.IntercomResponse
import com.mobile.whitelabel.models.counters.Counters
import com.mobile.whitelabel.models.jsonapi.transaction.Client
import com.mobile.whitelabel.models.notifications.NotificationCategory
import com.mobile.whitelabel.models.notifications.NotificationSettingsResponse
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import com.mobile.whitelabel.models.user.AutocompleteAddress
import com.mobile.whitelabel.models.user.ChangeEmailRequest
import com.mobile.whitelabel.models.user.ConfirmChangeEmailRequest
import com.mobile.whitelabel.models.user.CreatePasswordRequest
import com.mobile.whitelabel.models.user.InviteContactBody
import com.mobile.whitelabel.models.user.UpdatePasswordRequest
import com.mobile.whitelabel.models.user.UpdateUserData
import com.mobile.whitelabel.models.user.User
import com.mobile.whitelabel.models.user.UserInfoData
import com.mobile.whitelabel.models.user.delete.DeleteAccountByPasswordRequest
import com.mobile.whitelabel.models.user.delete.DeleteAccountByPhraseRequest
import app.permission.Authorization
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserAccountApi {

    /**
     * The passed string goes out as the Authorization header, so the caller supplies the complete
     * header value itself.
     */
    @GET("auth/user")
    suspend fun getUserInfo(
        @Header(value = "Authorization") secret: String
    ): UserInfoData

    @Authorization
    @PATCH("common/account")
    suspend fun updateAccount(@Body request: UpdateUserData): User

    @Authorization
    @PUT("common/account/email")
    suspend fun confirmEmailChange(@Body request: ConfirmChangeEmailRequest): EmptyArrayResponse

    /**
     * createPassword PUTs to this same auth/password/change path; only the request body type
     * differs.
     */
    @Authorization
    @PUT("auth/password/change")
    suspend fun updatePassword(@Body request: UpdatePasswordRequest): EmptyArrayResponse

    @Authorization
    @PUT("auth/email/change")
    suspend fun changeEmail(@Body request: ChangeEmailRequest): EmptyArrayResponse

    @GET("coffee")
    suspend fun getCoffee(): EmptyArrayResponse

    /**
     * Both geocode calls require the same sessionToken and country query values. getPlaceAddress
     * then resolves a single placeId to an AddressInfo.
     */
    @Authorization
    @GET("geocode/autocomplete")
    suspend fun autocompleteAddress(
        @Query("input") input: String,
        @Query("sessiontoken") sessionToken: String,
        @Query("country") country: String
    ): ArrayList<AutocompleteAddress>

    @Authorization
    @GET("geocode/place")
    suspend fun getPlaceAddress(
        @Query("id") placeId: String,
        @Query("sessiontoken") sessionToken: String,
        @Query("country") country: String
    ): AddressInfo

    /**
     * Retrofit repeats the key once per list element, so statuses [1, 2] yields
     * filter[statuses][]=1&filter[statuses][]=2, and an empty list adds no such parameter.
     */
    @Authorization
    @GET("contacts")
    suspend fun getContacts(
        @Query("filter[statuses][]") statuses: List<Int>,
        @Query("include") include: String
    ): List<Client>

    /**
     * Both delete methods PUT to common/account/delete and differ only in the body object, one
     * carrying a password request and the other a phrase request.
     */
    @Authorization
    @PUT("common/account/delete")
    suspend fun deleteAccountByPassword(@Body deleteAccountRequest: DeleteAccountByPasswordRequest): EmptyResponse

    @Authorization
    @PUT("common/account/delete")
    suspend fun deleteAccountByPhrase(@Body deleteAccountRequest: DeleteAccountByPhraseRequest): EmptyResponse

    @Authorization
    @GET("counters")
    suspend fun getCounters(): Counters

    @Authorization
    @PUT("auth/password/change")
    suspend fun createPassword(@Body request: CreatePasswordRequest): EmptyArrayResponse

    @Authorization
    @GET("intercom/jwt")
    suspend fun getIntercomJwt(): IntercomResponse

    @Authorization
    @POST("contacts/invite")
    suspend fun inviteContacts(@Body inviteContactBody: InviteContactBody): EmptyArrayResponse

    @Authorization
    @GET("notification_center")
    suspend fun getNotificationSettings(): NotificationSettingsResponse

    /**
     * The whole map is serialized as the PATCH body, keyed by String with a NotificationCategory
     * for each entry.
     */
    @Authorization
    @PATCH("notification_center")
    suspend fun updateNotificationSettings(@Body request: Map<String, NotificationCategory>): EmptyArrayResponse

}
