/*
 * Navigation direction to the details destination, carrying one transaction id as the
 * "transaction_id" integer argument.
 */
package app.transaction;

import android.os.Bundle;

import com.tenantcloud.tenant.R;

import androidx.navigation.NavDirections;

public final class ActionToDetails implements NavDirections {
    public final int transactionId;

    public ActionToDetails(int transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality and hashCode use only the id, so two directions for the same transaction are
        // interchangeable.
        if (!(obj instanceof ActionToDetails) || this.transactionId != ((ActionToDetails) obj).transactionId) {
            return false;
        }
        return true;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_to_details;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        // A new bundle is built on each call, so callers may change it without affecting this
        // object.
        Bundle bundle = new Bundle();
        bundle.putInt("transaction_id", this.transactionId);
        return bundle;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.transactionId);
    }

    @Override
    public final String toString() {
        return "ActionToDetails(transactionId=" + this.transactionId + ")";
    }
}
