/*
 * Binds the item_payment_checkout_warning row, a payment entry with an extra message text, to
 * typed fields. Inflate creates the tree, checks image, message, name, number and symbolLine in
 * that order, and constructs the binding only when all five exist. If any check fails, a
 * NullPointerException names the missing ID.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPaymentCheckoutWarningBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView image;

    public final TextView message;

    public final TextView name;

    public final TextView number;

    /**
     * The parameter order is rootView, message, image, name, number, which differs from the field
     * order, so positional calls must pass message before image.
     */
    public ItemPaymentCheckoutWarningBinding(LinearLayout rootView, TextView message,
                                             ImageView image, TextView name,
                                             TextView number) {
        this.rootView = rootView;
        this.image = image;
        this.message = message;
        this.name = name;
        this.number = number;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentCheckoutWarningBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, giving an unattached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentCheckoutWarningBinding inflate(@NonNull LayoutInflater inflater,
                                                            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_payment_checkout_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id tracks the current lookup, so the message at the end names the exact view that could
        // not be found.
        int id = R.id.image;
        ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (image != null) {
            id = R.id.message;
            TextView message = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (message != null) {
                id = R.id.name;
                TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (name != null) {
                    id = R.id.number;
                    TextView number = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (number != null) {
                        // symbolLine is required here, though it is not stored: a layout lacking
                        // it throws even though no field would hold it.
                        id = R.id.symbolLine;
                        TextView symbolLine = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if (symbolLine != null) {
                            // The arguments follow the constructor's order, with message second,
                            // and the root is cast to LinearLayout, so another root type throws
                            // ClassCastException.
                            return new ItemPaymentCheckoutWarningBinding((LinearLayout) root, message, image, name, number);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
