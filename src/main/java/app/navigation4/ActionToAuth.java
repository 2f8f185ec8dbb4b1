/*
 * Navigation directions to the auth destination with both isSignUp and isSignUpGuestBanner fixed
 * to true, so all instances are interchangeable.
 */
package app.navigation4;

import android.os.Bundle;

import com.tenantcloud.tenant.R;

import androidx.navigation.NavDirections;

public final class ActionToAuth implements NavDirections {
    @Override // navigation.NavDirections
    public final int getActionId() {
        return R.id.action_to_auth;
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ActionToAuth);
    }

    @Override // navigation.NavDirections
    public final Bundle getArguments() {
        Bundle outState = new Bundle();
        outState.putBoolean("isSignUp", true);
        outState.putBoolean("isSignUpGuestBanner", true);
        return outState;
    }

    public final int hashCode() {
        // Combines the two true flags as 1231 + 1231*31, a constant 39392 shared by every
        // instance, which keeps it consistent with equals.
        return Boolean.hashCode(true) + (Boolean.hashCode(true) * 31);
    }

    public final String toString() {
        return "ActionToAuth(isSignUp=true, isSignUpGuestBanner=true)";
    }
}
