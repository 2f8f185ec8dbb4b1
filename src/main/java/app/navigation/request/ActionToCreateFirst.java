/*
 * Navigation directions to the create-first destination, always passing isExternally set to false.
 */
package app.navigation.request;

import android.os.Bundle;

import com.tenantcloud.tenant.R;

import androidx.navigation.NavDirections;

public final class ActionToCreateFirst implements NavDirections {
    @Override // navigation.NavDirections
    public final int getActionId() {
        return R.id.action_to_create_first;
    }

    public final boolean equals(Object obj) {
        // No state, so all instances are equal; the constant hashCode, Boolean.hashCode(false)
        // which is 1237, matches that.
        return this == obj || (obj instanceof ActionToCreateFirst);
    }

    @Override // navigation.NavDirections
    public final Bundle getArguments() {
        Bundle outState = new Bundle();
        // Always false; no constructor parameter changes it.
        outState.putBoolean("isExternally", false);
        return outState;
    }

    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    public final String toString() {
        return "ActionToCreateFirst(isExternally=false)";
    }
}
