/*
 * Navigation direction for the action_to_web action. It carries one int, viewActivity, in its
 * argument bundle under "view_activity", and equality and hashing depend only on that int.
 */
package screening3;

import android.os.Bundle;

import com.tenantcloud.tenant.R;

import androidx.navigation.NavDirections;

import app.services.startup.StringFormatter;

public final class ActionToWeb implements NavDirections {
    public final int viewActivity;

    public ActionToWeb(final int viewActivity) {
        this.viewActivity = viewActivity;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_web;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof ActionToWeb && this.viewActivity == ((ActionToWeb)o).viewActivity);
    }

    @Override
    public final Bundle getArguments() {
        final Bundle bundle = new Bundle();
        // Example: new ActionToWeb(3) yields a bundle whose view_activity entry is 3.
        bundle.putInt("view_activity", this.viewActivity);
        return bundle;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.viewActivity);
    }

    @Override
    public final String toString() {
        // Builds the text from the prefix, the value and the closing bracket through
        // StringFormatter.
        return StringFormatter.format(this.viewActivity, "ActionToWeb(viewActivity=", ")");
    }
}
