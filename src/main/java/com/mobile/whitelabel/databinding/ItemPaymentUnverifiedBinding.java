/*
 * Binds the item_payment_unverified row, where a more button takes the place of the remove button
 * used in other payment rows. Inflate creates the tree, resolves image, more_button, name and
 * number in order, and constructs the binding only when all four exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class ItemPaymentUnverifiedBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView image;

    public final ImageView moreButton;

    public final TextView name;

    public final TextView number;

    /**
     * Parameter order is image, moreButton, rootView, name, number, not the field order, so
     * callers passing arguments by position must keep it.
     */
    public ItemPaymentUnverifiedBinding(ImageView image, ImageView moreButton,
            LinearLayout rootView, TextView name, TextView number) {
        this.rootView = rootView;
        this.image = image;
        this.moreButton = moreButton;
        this.name = name;
        this.number = number;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentUnverifiedBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned detached, because no parent is passed and attaching is off.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentUnverifiedBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's layout parameters, and attaching is controlled separately;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_payment_unverified, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id follows each lookup, so if image is found but more_button is not, the message names
        // more_button.
        int id = R.id.image;
        ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (image != null) {
            id = R.id.more_button;
            ImageView moreButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (moreButton != null) {
                id = R.id.name;
                TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (name != null) {
                    id = R.id.number;
                    TextView number = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (number != null) {
                        // The root is cast to LinearLayout, which throws ClassCastException for
                        // any other root type.
                        return new ItemPaymentUnverifiedBinding(image, moreButton, (LinearLayout) root,
                            name, number);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
