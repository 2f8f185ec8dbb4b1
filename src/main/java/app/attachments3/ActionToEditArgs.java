/*
 * Navigation directions to the edit destination that always pass isCombinedFlow as false; with no
 * fields, all instances are interchangeable.
 */
package app.attachments3;

import android.os.Bundle;

import com.tenantcloud.tenant.R;

import androidx.navigation.NavDirections;

public final class ActionToEditArgs implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_to_edit;
    }

    @Override
    public final Bundle getArguments() {
        // Each call builds a new Bundle, so changing one does not affect later calls.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCombinedFlow", false);
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any two instances are equal, consistent with the constant hashCode.
        if (other instanceof ActionToEditArgs) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionToEdit(isCombinedFlow=" + false + ")";
    }
}
