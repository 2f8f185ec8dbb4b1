/*
 * Keeps the app's local state (user, tokens, contacts, map bounds, city, filters, rate-us
 * counters, notification settings and flags) in one SharedPreferences behind a PreferenceStore.
 * Most objects are stored as JSON written by the injected Gson, while quick and more filters use
 * kotlinx.serialization Json, so each key must be read back with the same encoder that wrote it.
 * Getters fall back to a default when a key is absent, and the PrefFlow methods hand PrefFlow the
 * preferences, a key and a reader lambda. Many methods are aliases: the "token" key, for example,
 * is written by saveToken, saveAccessToken and saveAuthorization and read by getTokenFlow,
 * observeToken, getToken and hasToken.
 */
package datastore

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mobile.whitelabel.models.RateUsData
import com.mobile.whitelabel.models.TransactionFiltersData
import com.mobile.whitelabel.models.filter.MoreFilters
import com.mobile.whitelabel.models.jsonapi.transaction.ClientContact
import com.mobile.whitelabel.models.filter.QuickFilters
import com.mobile.whitelabel.models.notifications.NotificationSettingsResponse
import com.mobile.whitelabel.models.user.User
import com.mobile.whitelabel.models.user.UserMeta
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import kotlinx.serialization.json.Json
import preference.PrefFlow

/**
 * Every method goes through store, so the key strings used here must match between each saving and
 * reading method.
 */
class AppDataStore @Inject constructor(
    private val json: Gson,
    private val store: PreferenceStore,

    ) : DataStore {
    // Map area used when no bounding box has been stored yet.
    private val defaultBounds = CoordinateBounds(
        Point.fromLngLat("-102.2547917944732".toDouble(), "35.909591097158355".toDouble()),
        Point.fromLngLat(
            "-99.46737667453411".toDouble(), "39.33529829584734".toDouble()
        )
    )
    /**
     * getCityNameFlow returns this, paired with true, when no city_name is stored.
     */
    private val defaultCity = "Garden City, Kansas"
    /**
     * Its Gson JSON is the default string for getRateUsData, so an absent rate_us key decodes to
     * these values.
     */
    private val defaultRateUs = RateUsData(0, 0, 0, 0, 0, 0, 0L)

    override fun saveUser(user: User?) {
        // The Intercom client is logged out on every call, before the user is written.
        Intercom.client().logout()
        // A non-null isConfirmed is left as it is, and a null one is set to true. When user is
        // null, nothing is set and Gson writes the text "null", which getUserDataFlow decodes back
        // to null.
        if (user?.isConfirmed != null) user.isConfirmed else user?.isConfirmed = true
        val userJson = json.toJson(user)
        store.putString("user_data_info", userJson)
    }

    override fun saveToken(token: String?) {
        store.putString("token", token)
    }

    override fun saveContacts(value: ArrayList<ClientContact>) {
        val contactsJson: String = json.toJson(value)
        store.putString("contacts", contactsJson)
    }

    override fun getAuthData(): UserMeta? {
        // The default is the JSON of a fresh UserMeta, so an absent key yields a default UserMeta
        // and not null.
        val authDataJson = json.toJson(UserMeta())
        return json.fromJson(store.getString("auth_data", authDataJson), object : TypeToken<UserMeta>() {}.type)
    }

    override fun getBoundBox(): CoordinateBounds {
        val boundBoxJson = store.getString("bound_box", null)
        // Gson returns null for a null string, so a missing bound_box gives defaultBounds.
        return json.fromJson(boundBoxJson, CoordinateBounds::class.java) ?: defaultBounds
    }

    override fun getCityNameFlow(): PrefFlow<Pair<String, Boolean>?> {
        val preferences = store.preferences
        val defaultPair = Pair(defaultCity, true)
        // This reader uses a new Gson instance, not the injected one, and returns defaultPair when
        // the key is absent.
        return PrefFlow(preferences, "city_name") { key ->
            preferences.getString(key, null)
                ?.let { Gson().fromJson<Pair<String, Boolean>>(it, object : TypeToken<Pair<String, Boolean>>() {}.type) }
                ?: defaultPair
        }
    }

    override fun getContacts(): ArrayList<ClientContact> {
        // The default is the empty-list JSON, so an absent key yields an empty ArrayList.
        val contactsJson: String = json.toJson(ArrayList<ClientContact>())
        return json.fromJson(store.getString("contacts", contactsJson), object : TypeToken<ArrayList<ClientContact>>() {}.type)
    }

    override fun getDeviceToken(): String? {
        return store.getString("device_token_stored", null)
    }

    override fun getUniqueId(): String {
        // An absent key returns the empty-string default.
        return store.getString("unique_id", "")!!
    }

    override fun getMoreFilters(): MoreFilters {
        val moreFilters = MoreFilters()
        val encodedData = Json.encodeToString(MoreFilters.serializer(), moreFilters)
        // Any failure to read or decode falls through to the catch and returns a fresh
        // MoreFilters().
        return try {
            val moreFilterJson =
                store.getString("more_filters", json.toJson(encodedData)) ?: encodedData
            Json.decodeFromString(MoreFilters.serializer(), moreFilterJson)
        } catch (e: Exception) {
            MoreFilters()
        }
    }

    override fun getQuickFilters(): QuickFilters {
        val quickFilters = QuickFilters()
        val encodedData = Json.encodeToString(QuickFilters.serializer(), quickFilters)
        return try {
            // When nothing is stored, the default's own encoding is decoded, giving the same value
            // as QuickFilters(). A decoding failure returns QuickFilters().
            val quickFilterJson = store.getString("quick_filters", encodedData) ?: encodedData
            Json.decodeFromString(QuickFilters.serializer(), quickFilterJson)
        } catch (e: Exception) {
            QuickFilters()
        }
    }

    override fun getRateUsData(): RateUsData {
        // Returns defaultRateUs's values when rate_us was never saved.
        return json.fromJson(
            store.getString("rate_us", json.toJson(defaultRateUs)), object : TypeToken<RateUsData>() {}.type
        )
    }

    override fun getTransactionFiltersData(): TransactionFiltersData {
        // Returns a default TransactionFiltersData when nothing is stored.
        return json.fromJson(
            store.getString("transaction_filters_data", json.toJson(TransactionFiltersData())),
            object : TypeToken<TransactionFiltersData>() {}.type
        )
    }

    override fun getUserDataFlow(): PrefFlow<User?> {
        val preferences = store.preferences
        // The reader yields null when user_data_info is absent, for example after clearSession.
        return PrefFlow(preferences, "user_data_info") { key ->
            preferences.getString(key, null)?.let { json.fromJson(it, User::class.java) }
        }
    }

    override fun getTokenFlow(): PrefFlow<String?> {
        val preferences = store.preferences
        // The default is "", so an absent token reads as an empty string here, while observeToken
        // gives null.
        return PrefFlow(preferences, "token") { key -> preferences.getString(key, "") }
    }

    override fun hasToken(): Boolean {
        val preferences = store.preferences
        // True while a token is stored. saveToken(null) removes the key, which makes it false.
        return PrefFlow(preferences, "token") { key -> preferences.contains(key) }.value ?: false
    }

    override fun observeToken(): PrefFlow<String?> {
        val preferences = store.preferences
        // The stored token, or null when none is stored.
        return PrefFlow(preferences, "token") { key -> preferences.getString(key, null) }
    }

    override fun saveAuthData(meta: UserMeta?) {
        // A null meta is stored as the text "null", which getAuthData then decodes to null rather
        // than to the default UserMeta.
        store.putString("auth_data", json.toJson(meta))
    }

    override fun saveBoundBox(bbox: CoordinateBounds) {
        store.putString("bound_box", json.toJson(bbox))
    }

    override fun saveCityName(cityName: String?, isNearbyCity: Boolean) {
        val pair = Pair(cityName, isNearbyCity)
        // Gson writes the Pair's first and second fields, which is the shape getCityNameFlow reads
        // back.
        store.putString("city_name", json.toJson(pair))
    }

    override fun setGuestMode(isGuestMode: Boolean) {
        store.putBoolean("is_guest_mode", isGuestMode)
    }

    override fun clearLogin() {
        // Only the is_user_login flag is written. The token is left alone, so isLoggedIn is
        // unchanged.
        store.putBoolean("is_user_login", false)
    }

    override fun setDeviceTokenSent(sent: Boolean) {
        store.putBoolean("device_token_sent", sent)
    }

    /**
     * Returns false until setDeviceTokenSent(true) has been called.
     */
    override fun isTokenSent(): Boolean = store.getBoolean("device_token_sent", false)

    /**
     * Depends only on whether a token key exists, not on is_user_login.
     */
    override fun isLoggedIn(): Boolean = hasToken()

    override fun loadRateUsData(): RateUsData = getRateUsData()

    /**
     * Read-modify-write: only price is replaced, and beds, rentalType and sortOption are copied
     * from the stored filters. If those filters fail to decode, getQuickFilters returns defaults,
     * and the copied fields are reset to them.
     */
    override fun setQuickPriceFilter(value: Pair<Int?, Int?>) {
        val quickFilter = getQuickFilters()
        val quickFilters = QuickFilters(
            value,
            quickFilter.beds,
            quickFilter.rentalType,
            quickFilter.sortOption
        )
        store.putString("quick_filters", Json.encodeToString(QuickFilters.serializer(), quickFilters))
    }

    /**
     * Same read-modify-write as setQuickPriceFilter, but only beds is replaced.
     */
    override fun setQuickBedsFilter(value: Pair<Int?, Int?>) {
        val quickFilter = getQuickFilters()
        val quickFilters = QuickFilters(
            quickFilter.price,
            value,
            quickFilter.rentalType,
            quickFilter.sortOption
        )
        store.putString("quick_filters", Json.encodeToString(QuickFilters.serializer(), quickFilters))
    }

    /**
     * Only rentalType is replaced; the other three fields are copied.
     */
    override fun setQuickRentalTypeFilter(value: ArrayList<String>) {
        val quickFilter = getQuickFilters()
        val quickFilters = QuickFilters(quickFilter.price, quickFilter.beds, value, quickFilter.sortOption)
        store.putString("quick_filters", Json.encodeToString(QuickFilters.serializer(), quickFilters))
    }

    override fun setMoreFilters(moreFilters: MoreFilters) {
        // Written with kotlinx Json, the same format getMoreFilters decodes.
        store.putString("more_filters", Json.encodeToString(MoreFilters.serializer(), moreFilters))
    }

    override fun setQuickFilters(quickFilters: QuickFilters) {
        store.putString("quick_filters", Json.encodeToString(QuickFilters.serializer(), quickFilters))
    }

    override fun saveRateUsData(rateUsData: RateUsData) {
        store.putString("rate_us", json.toJson(rateUsData))
    }

    override fun saveRefreshToken(token: String?) {
        // A null token removes the key. clearSession also removes it.
        store.putString("refresh_token", token)
    }

    override fun saveTransactionFilters(transactionFiltersData: TransactionFiltersData) {
        store.putString("transaction_filters_data", json.toJson(transactionFiltersData))
    }

    /**
     * This getter and the three after it return the same injected store.
     */
    override fun getPrefs(): PreferenceStore = store

    override fun getPreferences(): PreferenceStore = store

    override fun getStorage(): PreferenceStore = store

    override fun getPreferenceStorage(): PreferenceStore = store

    override fun getGson(): Gson = json

    /**
     * Both this method and saveAuthorization write the same "token" key that saveToken writes.
     */
    override fun saveAccessToken(token: String?) = saveToken(token)

    override fun saveAuthorization(authorization: String?) = saveToken(authorization)

    /**
     * Returns null when no token is stored, unlike getTokenFlow.
     */
    override fun getToken(): PrefFlow<String?> = observeToken()

    /**
     * Ends the stored session: token, refresh token and user are removed; settings stay.
     */
    override fun clearSession() {
        // A single editor applies the three removals together. Keys such as auth_data, contacts,
        // device_token_stored and is_guest_mode are left as they are.
        store.preferences.edit().remove("token").remove("refresh_token").remove("user_data_info").apply()
    }

    override fun resetSession() = clearSession()

    /**
     * Defaults to false until setGuestMode or setGuest writes it.
     */
    override fun isGuestMode(): Boolean = store.getBoolean("is_guest_mode", false)

    override fun setGuest(isGuest: Boolean) = setGuestMode(isGuest)

    /**
     * Defaults to false until setOnboardingComplete writes it.
     */
    override fun isOnboardingComplete(): Boolean = store.getBoolean("is_onboarding_complete", false)

    override fun setOnboardingComplete(complete: Boolean) = store.putBoolean("is_onboarding_complete", complete)

    /**
     * This method and the five after it all return getUserDataFlow().
     */
    override fun getUser(): PrefFlow<User?> = getUserDataFlow()

    override fun getUserData(): PrefFlow<User?> = getUserDataFlow()

    override fun currentUser(): PrefFlow<User?> = getUserDataFlow()

    override fun getUserFlow(): PrefFlow<User?> = getUserDataFlow()

    override fun userFlow(): PrefFlow<User?> = getUserDataFlow()

    override fun observeUser(): PrefFlow<User?> = getUserDataFlow()

    /**
     * Reads the same device_token_stored key that setDeviceToken writes.
     */
    override fun getFcmToken(): String? = getDeviceToken()

    override fun setDeviceToken(token: String?) {
        store.putString("device_token_stored", token)
    }

    override fun transactionFilters(): TransactionFiltersData = getTransactionFiltersData()

    override fun setTransactionFilters(transactionFiltersData: TransactionFiltersData) =
        saveTransactionFilters(transactionFiltersData)

    /**
     * Returns true when internet_banner has never been written.
     */
    override fun isInternetBannerVisible(): Boolean = store.getBoolean("internet_banner", true)

    /**
     * Defaults to true until setShowTellaRioSlidingDemo writes the key.
     */
    override fun getShowTellaRioSlidingDemo(): Boolean = store.getBoolean("show_tellario_sliding_demo", true)

    override fun setShowTellaRioSlidingDemo(show: Boolean) = store.putBoolean("show_tellario_sliding_demo", show)

    /**
     * Read directly from SharedPreferences; the result is 0 when the dialog time was never stored.
     */
    override fun getLastTimeShowAutopayDialog(): Long = store.preferences.getLong("autopay_dialog_last_shown", 0L)

    override fun setLastTimeShowAutopayDialog(time: Long) {
        store.preferences.edit().putLong("autopay_dialog_last_shown", time).apply()
    }

    /**
     * The Gson model stored as JSON under [key], or null when nothing is stored.
     */
    override fun <T> getModel(type: Class<T>, key: String): T? =
        store.getString(key, null)?.let { json.fromJson(it, type) }

    /**
     * Returns null until setNotificationSettings has stored settings under notification_settings.
     */
    override fun getSettings(): NotificationSettingsResponse? =
        getModel(NotificationSettingsResponse::class.java, "notification_settings")

    fun setNotificationSettings(settings: NotificationSettingsResponse) {
        store.putString("notification_settings", json.toJson(settings))
    }

    fun getNotificationSettings(): NotificationSettingsResponse? = getSettings()
}
