/*
 * Navigation direction to the sign-in destination that always carries the same two flags. Every
 * instance is therefore interchangeable: equals only checks the type, and hashCode and toString
 * are built from the fixed values rather than from fields.
 */
package app.auth;

import android.os.Bundle;

import com.tenantcloud.tenant.R;

import androidx.navigation.NavDirections;

public final class ActionToAuth implements NavDirections {

    public ActionToAuth() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToAuth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_auth;
    }

    @Override
    public final Bundle getArguments() {
        // Each call builds a new Bundle, so callers may add their own keys to it, as
        // AuthDetailsFragmentArgs.getBundle does.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDetailsMessages", true);
        bundle.putBoolean("navigateToHomeAfterLogin", false);
        return bundle;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false) + (Boolean.hashCode(true) * 31);
    }

    @Override
    public final String toString() {
        return "ActionToAuth(isDetailsMessages=true, navigateToHomeAfterLogin=false)";
    }
}
