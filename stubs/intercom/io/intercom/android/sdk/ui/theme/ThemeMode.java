// Stand-in for the in-app chat client's theme mode (see io.intercom.android.sdk.Intercom).
package io.intercom.android.sdk.ui.theme;

public enum ThemeMode {
    LIGHT,
    DARK,
    SYSTEM
}
