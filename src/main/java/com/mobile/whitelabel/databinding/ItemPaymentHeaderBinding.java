/*
 * Binds the item_payment_header layout, which has a single required child, fee_text. Inflate
 * builds the tree and returns a binding only if that TextView is present.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPaymentHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView feeText;

    public ItemPaymentHeaderBinding(LinearLayout rootView, TextView feeText) {
        this.rootView = rootView;
        this.feeText = feeText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_payment_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.fee_text;
        TextView feeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        // With only one lookup, failure is checked directly, and the message always names
        // fee_text.
        if (feeText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }

        return new ItemPaymentHeaderBinding((LinearLayout) root, feeText);
    }
}
