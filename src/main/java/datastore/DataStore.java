package datastore;

import com.google.gson.Gson;
import com.mapbox.maps.CoordinateBounds;
import com.mobile.whitelabel.models.RateUsData;
import com.mobile.whitelabel.models.TransactionFiltersData;
import com.mobile.whitelabel.models.filter.MoreFilters;
import com.mobile.whitelabel.models.filter.QuickFilters;
import com.mobile.whitelabel.models.jsonapi.transaction.ClientContact;
import com.mobile.whitelabel.models.notifications.NotificationSettingsResponse;
import com.mobile.whitelabel.models.user.User;
import com.mobile.whitelabel.models.user.UserMeta;
import java.util.ArrayList;
import kotlin.Pair;
import preference.PrefFlow;

/**
 * The app's stored state (session, user, filters, flags). Written in Java so that callers can
 * read each getter either as a call or as a property. AppDataStore is the one implementation.
 */
public interface DataStore {

    PreferenceStore getPrefs();

    /** The same store as getPrefs(), under the names other callers use. */
    PreferenceStore getPreferences();

    PreferenceStore getStorage();

    PreferenceStore getPreferenceStorage();

    Gson getGson();

    // Session

    void saveToken(String token);

    void saveAccessToken(String token);

    void saveAuthorization(String authorization);

    void saveRefreshToken(String token);

    boolean hasToken();

    /** Signed in with an account: the same as hasToken(). */
    boolean isLoggedIn();

    PrefFlow<String> observeToken();

    PrefFlow<String> getTokenFlow();

    PrefFlow<String> getToken();

    void clearLogin();

    void clearSession();

    void resetSession();

    boolean isGuestMode();

    void setGuestMode(boolean isGuestMode);

    void setGuest(boolean isGuest);

    boolean isOnboardingComplete();

    void setOnboardingComplete(boolean complete);

    // User

    void saveUser(User user);

    PrefFlow<User> getUserDataFlow();

    PrefFlow<User> getUser();

    PrefFlow<User> getUserData();

    PrefFlow<User> currentUser();

    PrefFlow<User> getUserFlow();

    PrefFlow<User> userFlow();

    PrefFlow<User> observeUser();

    UserMeta getAuthData();

    void saveAuthData(UserMeta meta);

    ArrayList<ClientContact> getContacts();

    void saveContacts(ArrayList<ClientContact> value);

    // Device

    String getUniqueId();

    String getDeviceToken();

    String getFcmToken();

    void setDeviceToken(String token);

    void setDeviceTokenSent(boolean sent);

    /** Whether the current push token has been registered with the server. */
    boolean isTokenSent();

    // Search and map

    CoordinateBounds getBoundBox();

    void saveBoundBox(CoordinateBounds bbox);

    PrefFlow<Pair<String, Boolean>> getCityNameFlow();

    void saveCityName(String cityName, boolean isNearbyCity);

    MoreFilters getMoreFilters();

    QuickFilters getQuickFilters();

    void setMoreFilters(MoreFilters moreFilters);

    void setQuickFilters(QuickFilters quickFilters);

    void setQuickPriceFilter(Pair<Integer, Integer> value);

    void setQuickBedsFilter(Pair<Integer, Integer> value);

    void setQuickRentalTypeFilter(ArrayList<String> value);

    // Flags and cached models

    RateUsData getRateUsData();

    /** The same as getRateUsData(). */
    RateUsData loadRateUsData();

    void saveRateUsData(RateUsData rateUsData);

    TransactionFiltersData getTransactionFiltersData();

    TransactionFiltersData transactionFilters();

    void saveTransactionFilters(TransactionFiltersData transactionFiltersData);

    void setTransactionFilters(TransactionFiltersData transactionFiltersData);

    boolean isInternetBannerVisible();

    boolean getShowTellaRioSlidingDemo();

    void setShowTellaRioSlidingDemo(boolean show);

    long getLastTimeShowAutopayDialog();

    void setLastTimeShowAutopayDialog(long time);

    <T> T getModel(Class<T> type, String key);

    NotificationSettingsResponse getSettings();
}
