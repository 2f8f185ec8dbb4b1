// Stands in for com.google.android.instantapps:instantapps (InstantApps), which the payment SDK
// asks whether the app runs as an instant app. The package is not served here; the app is never
// an instant app when run this way.
package com.google.android.instantapps;

import android.content.Context;

public final class InstantApps {
    private InstantApps() {}

    /** The app runs installed, never as an instant app. */
    public static boolean isInstantApp(Context context) {
        return false;
    }
}
