/*
 * Binds the views of the item_payment_chooser layout, a payment row with a chooser container and a
 * status badge. Unlike its sibling bindings, the lookups live in a separate bind method: inflate
 * only builds the tree and hands the root to bind. bind can also be called directly on a view
 * inflated elsewhere. Either path resolves the children in a fixed order, nests the status view in
 * a badge binding, and throws a NullPointerException naming the first missing ID.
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

public final class ItemPaymentChooserBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * A LinearLayout found under R.id.chooser inside the root; it is separate from rootView.
     */
    public final LinearLayout chooser;

    public final ImageView image;

    public final TextView name;

    public final TextView number;

    public final ItemStatusBadgeBinding status;

    public final FrameLayout statusHolder;

    public final TextView symbolLine;

    public ItemPaymentChooserBinding(LinearLayout rootView, LinearLayout chooser,
            ImageView image, TextView name, TextView number,
            ItemStatusBadgeBinding status, FrameLayout statusHolder,
            TextView symbolLine) {
        this.rootView = rootView;
        this.chooser = chooser;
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
    public static ItemPaymentChooserBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root, because the delegate receives a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentChooserBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters during inflation, and attaching is left to the
        // flag. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.item_payment_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All view resolution goes through bind, so inflate and direct binding of an existing view
        // share one set of ID checks.
        return bind(root);
    }

    /**
     * rootView must be the root of an item_payment_chooser tree and a LinearLayout. Children are
     * searched beneath it, and the final cast throws ClassCastException for any other root type. A
     * null argument is not checked here.
     */
    public static ItemPaymentChooserBinding bind(View rootView) {
        // id is updated before each lookup so the thrown message reports the one that failed. For
        // example, if chooser exists but image is missing, the message names image.
        int id = R.id.chooser;
        LinearLayout chooser = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (chooser != null) {
            id = R.id.image;
            ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.name;
                TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (name != null) {
                    id = R.id.number;
                    TextView number = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (number != null) {
                        id = R.id.status;
                        View status = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (status != null) {
                            // The raw status view is replaced by its nested badge binding, and
                            // only that binding is kept in the status field.
                            ItemStatusBadgeBinding binding = ItemStatusBadgeBinding.bind(status);

                            id = R.id.status_holder;
                            FrameLayout statusHolder = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (statusHolder != null) {
                                id = R.id.symbolLine;
                                TextView symbolLine = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (symbolLine != null) {
                                    // symbolLine is checked and then stored, so callers can rely
                                    // on the field being non-null once bind returns.
                                    return new ItemPaymentChooserBinding((LinearLayout) rootView, chooser, image, name,
                                        number, binding, statusHolder, symbolLine);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
