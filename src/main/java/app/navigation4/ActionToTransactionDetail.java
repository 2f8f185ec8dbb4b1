/*
 * Navigation directions to the transaction-detail destination carrying a single transaction id.
 * Equality and hashCode use only that id, and getArguments passes it on in a Bundle.
 */
package app.navigation4;

import android.os.Bundle;

import com.tenantcloud.tenant.R;

import androidx.navigation.NavDirections;

import app.services.startup.StringFormatter;

public final class ActionToTransactionDetail implements NavDirections {
    public final int transactionId;

    public ActionToTransactionDetail(int transactionId) {
        this.transactionId = transactionId;
    }

    @Override // navigation.NavDirections
    public final int getActionId() {
        return R.id.action_to_transaction_detail;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToTransactionDetail)) {
            return false;
        }
        return this.transactionId == ((ActionToTransactionDetail) obj).transactionId;
    }

    @Override // navigation.NavDirections
    public final Bundle getArguments() {
        Bundle outState = new Bundle();
        // Stored under the snake-case key transaction_id, not the field name, so the destination
        // must read that exact key.
        outState.putInt("transaction_id", this.transactionId);
        return outState;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so id 42 hashes to 42.
        return Integer.hashCode(this.transactionId);
    }

    public final String toString() {
        return StringFormatter.format(this.transactionId, "ActionToTransactionDetail(transactionId=", ")");
    }
}
