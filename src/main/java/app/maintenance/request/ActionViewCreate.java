/*
 * Navigation directions to R.id.action_to_view. They carry mrId, isExternally and an isSubmitted
 * flag that is always true. equals compares only the two fields, and hashCode mixes in the
 * constant true, so equal objects hash alike.
 */
package app.maintenance.request;

import android.os.Bundle;

import com.tenantcloud.tenant.R;

import androidx.navigation.NavDirections;

public final class ActionViewCreate implements NavDirections {
    public final boolean isExternally;
    public final int mrId;

    public ActionViewCreate(int mrId, boolean isExternally) {
        this.mrId = mrId;
        this.isExternally = isExternally;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_view;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActionViewCreate) {
                ActionViewCreate that = (ActionViewCreate) obj;
                if (this.mrId == that.mrId && this.isExternally == that.isExternally) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("mrId", this.mrId);
        // The fields give no way to send false here, so the destination always receives
        // isSubmitted true.
        bundle.putBoolean("isSubmitted", true);
        bundle.putBoolean("isExternally", this.isExternally);
        return bundle;
    }

    public final int hashCode() {
        // Example: mrId 5, isExternally false gives (5*31 + 1231)*31 = 42966, then 42966 + 1237 =
        // 44203.
        int combined = (Integer.hashCode(this.mrId) * 31 + Boolean.hashCode(true)) * 31;
        return Boolean.hashCode(this.isExternally) + combined;
    }

    public final String toString() {
        return "ActionToView(mrId=" + this.mrId + ", isSubmitted=true, isExternally=" + this.isExternally + ")";
    }
}
