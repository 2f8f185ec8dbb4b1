/*
 * Navigation directions to the view destination for one mrId, with isSubmitted and isExternally
 * fixed to false. Equality, hashCode and toString all depend on mrId alone, matching the only
 * varying Bundle argument.
 */
package app.navigation.request;

import android.os.Bundle;

import com.tenantcloud.tenant.R;

import androidx.navigation.NavDirections;

import app.services.startup.StringFormatter;

import app.hashing.HashUtils;

public final class ActionToView implements NavDirections {
    public final int mrId;

    public ActionToView(int mrId) {
        this.mrId = mrId;
    }

    @Override // navigation.NavDirections
    public final int getActionId() {
        return R.id.action_to_view;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToView)) {
            return false;
        }
        int otherId = ((ActionToView) obj).mrId;
        // Compares only mrId, since the two flags never vary between instances.
        return this.mrId == otherId;
    }

    @Override // navigation.NavDirections
    public final Bundle getArguments() {
        Bundle outState = new Bundle();
        outState.putInt("mrId", this.mrId);
        outState.putBoolean("isSubmitted", false);
        outState.putBoolean("isExternally", false);
        return outState;
    }

    public final int hashCode() {
        int idHash = Integer.hashCode(this.mrId);
        // For mrId 5, idHash is 5 and mixBoolean receives 155, 31 and false; the constant
        // Boolean.hashCode(false), 1237, is then added.
        return Boolean.hashCode(false) + HashUtils.mixBoolean(idHash * 31, 31, false);
    }

    public final String toString() {
        return StringFormatter.format(this.mrId, "ActionToView(mrId=", ", isSubmitted=false, isExternally=false)");
    }
}
