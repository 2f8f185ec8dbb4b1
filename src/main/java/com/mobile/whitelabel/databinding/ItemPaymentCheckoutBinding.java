/*
 * Gives typed access to the views of the item_payment_checkout row, which adds a checked image to
 * the payment fields and keeps symbolLine as a field. Inflation creates the tree and then resolves
 * each child in order: checked, image, name, number, status, status_holder, symbolLine. The status
 * view is wrapped in its own badge binding. Each lookup is nested inside the previous one's
 * success, so a single missing child skips the constructor and ends in one NullPointerException
 * naming that child.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPaymentCheckoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Image found under R.id.checked. It is the first view looked up, so a layout without it fails
     * before anything else is resolved.
     */
    public final ImageView checked;

    public final ImageView image;

    public final TextView name;

    public final TextView number;

    public final ItemStatusBadgeBinding status;

    public final FrameLayout statusHolder;

    public final TextView symbolLine;

    public ItemPaymentCheckoutBinding(LinearLayout rootView, ImageView checked,
            ImageView image, TextView name, TextView number,
            ItemStatusBadgeBinding status, FrameLayout statusHolder,
            TextView symbolLine) {
        this.rootView = rootView;
        this.checked = checked;
        this.image = image;
        this.name = name;
        this.number = number;
        this.status = status;
        this.statusHolder = statusHolder;
        this.symbolLine = symbolLine;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent and no attaching, so the caller adds getRoot() to a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // parameters. Attaching is then decided by the flag, and the flag must be false when
        // parent is null, or addView throws.
        View root = inflater.inflate(R.layout.item_payment_checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The local id is reassigned before every lookup, so the final throw always reports the
        // resource name of the lookup that returned null.
        int id = R.id.checked;
        ImageView checked = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (checked != null) {
            id = R.id.image;
            ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (image != null) {
                id = R.id.name;
                TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (name != null) {
                    id = R.id.number;
                    TextView number = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (number != null) {
                        id = R.id.status;
                        View status = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if (status != null) {
                            // The badge binding is created as soon as the status view is found,
                            // before status_holder and symbolLine are checked. If either of those
                            // is missing, the badge binding is discarded along with the exception.
                            ItemStatusBadgeBinding binding = ItemStatusBadgeBinding.bind(status);

                            id = R.id.status_holder;
                            FrameLayout statusHolder = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                            if (statusHolder != null) {
                                id = R.id.symbolLine;
                                TextView symbolLine = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                if (symbolLine != null) {
                                    // Unlike item_payment's binding, this one stores symbolLine.
                                    // The root must be a LinearLayout, or the cast throws
                                    // ClassCastException.
                                    return new ItemPaymentCheckoutBinding((LinearLayout) root, checked, image, name,
                                        number, binding, statusHolder, symbolLine);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
