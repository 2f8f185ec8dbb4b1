/*
 * Holds typed references to the child views of the item_payment layout. The two-argument inflate
 * builds the view tree, finds each required child by ID in a fixed order, and wraps the status
 * view in a nested badge binding. A binding is returned only when every lookup succeeds; otherwise
 * a NullPointerException names the first missing ID. Every field is final and set once, so a
 * binding always reflects the tree it was built from.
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

public final class ItemPaymentBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView image;

    public final TextView name;

    public final TextView number;

    public final ImageView removeButton;

    /**
     * Nested binding built from the view with ID status, so badge views are reached through this
     * object rather than through a raw View.
     */
    public final ItemStatusBadgeBinding status;

    public final FrameLayout statusHolder;

    public ItemPaymentBinding(LinearLayout rootView, ImageView image,
            TextView name, TextView number, ImageView removeButton,
            ItemStatusBadgeBinding status, FrameLayout statusHolder) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
        this.number = number;
        this.removeButton = removeButton;
        this.status = status;
        this.statusHolder = statusHolder;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent and false returns a detached root whose layout parameters are not
        // derived from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so the root gets layout parameters suited to it,
        // and attaching is done separately below; a null parent with attachToParent true fails at
        // addView with a NullPointerException.
        View root = inflater.inflate(R.layout.item_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the ID being looked up, so the exception at the end names the view that
        // failed. For example, if image and name are found but number is not, the message carries
        // the number resource name.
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
                        id = R.id.status;
                        View status = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if (status != null) {
                            ItemStatusBadgeBinding binding = ItemStatusBadgeBinding.bind(status);

                            id = R.id.status_holder;
                            FrameLayout statusHolder = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                            if (statusHolder != null) {
                                // symbolLine must be present for a binding to be returned, but it
                                // is only checked here and not kept in any field.
                                id = R.id.symbolLine;
                                TextView symbolLine = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                if (symbolLine != null) {
                                    // The cast requires the layout's root to be a LinearLayout;
                                    // any other root type throws ClassCastException.
                                    return new ItemPaymentBinding((LinearLayout) root, image, name, number,
                                        removeButton, binding, statusHolder);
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
