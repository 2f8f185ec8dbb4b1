/*
 * Binds the item_payment_expired row: image, name, number and a remove button under a LinearLayout
 * root. Inflate builds the tree, then finds the four children in a fixed order. It returns a
 * binding only if all four are present, and otherwise throws a NullPointerException naming the
 * first missing ID. This layout has no status badge or symbolLine check.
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

public final class ItemPaymentExpiredBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView image;

    public final TextView name;

    public final TextView number;

    public final ImageView removeButton;

    /**
     * The parameters are ordered image, removeButton, rootView, name, number, unlike the field
     * order, so positional callers must follow this sequence.
     */
    public ItemPaymentExpiredBinding(ImageView image, ImageView removeButton,
            LinearLayout rootView, TextView name, TextView number) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
        this.number = number;
        this.removeButton = removeButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and false: the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentExpiredBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent only shapes the root's layout parameters; attaching happens
        // below. With a null parent, attachToParent must be false.
        View root = inflater.inflate(R.layout.item_payment_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the ID under lookup, so the exception message names whichever view was
        // missing first.
        int id = R.id.image;
        ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (image != null) {
            id = R.id.name;
            TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (name != null) {
                id = R.id.number;
                TextView number = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (number != null) {
                    id = R.id.removeButton;
                    ImageView removeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (removeButton != null) {
                        // The arguments match the constructor's unusual order, and the root cast
                        // to LinearLayout throws ClassCastException if the layout root is another
                        // type.
                        return new ItemPaymentExpiredBinding(image, removeButton, (LinearLayout) root,
                            name, number);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
