// Stand-in for the in-app chat client's entry point (io.intercom.android:intercom-sdk), whose
// package cannot be resolved here. It keeps the settings it is given and whether a user is
// logged in; present() opens nothing.
package io.intercom.android.sdk;

import android.app.Application;
import io.intercom.android.sdk.ui.theme.ThemeMode;

public class Intercom {
    private static Intercom client;

    private final String apiKey;
    private final String appId;
    private ThemeMode themeMode = ThemeMode.SYSTEM;
    private int bottomPadding;
    private boolean loggedIn;

    private Intercom(String apiKey, String appId) {
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom(apiKey, appId);
    }

    public static synchronized Intercom client() {
        if (client == null) {
            throw new IllegalStateException("Please call Intercom.initialize() before requesting the client.");
        }
        return client;
    }

    public void setThemeMode(ThemeMode themeMode) {
        this.themeMode = themeMode;
    }

    public ThemeMode getThemeMode() {
        return themeMode;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public void loginUnidentifiedUser(IntercomStatusCallback callback) {
        loggedIn = true;
        callback.onSuccess();
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void logout() {
        loggedIn = false;
    }

    public void present() {
    }
}
