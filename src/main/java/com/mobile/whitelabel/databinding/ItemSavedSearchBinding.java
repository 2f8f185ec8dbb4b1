/*
 * Builds the saved-search list item binding: inflate loads the layout, optionally attaches it,
 * then checks four child ids in order and stores the text and image views, throwing a
 * NullPointerException naming the first missing id. No separate bind method exists, so the lookup
 * only runs on views this class inflates itself.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSavedSearchBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView filters;

    public final TextView name;

    public final ImageView remove;

    /**
     * Parameter order differs from field order: remove comes first, so callers must pass the
     * ImageView before the root.
     */
    public ItemSavedSearchBinding(ImageView remove, LinearLayout rootView, TextView filters, TextView name) {
        this.rootView = rootView;
        this.filters = filters;
        this.name = name;
        this.remove = remove;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSavedSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSavedSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_saved_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        int id;
        missingId:
        {
            // The container lookup checks that the child exists; a layout without it fails here
            // before filters is looked up.
            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.filters;
            TextView filters = (TextView) ViewBindings.findChildViewById(root, id);
            if (filters == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(root, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.remove;
            ImageView remove = (ImageView) ViewBindings.findChildViewById(root, id);
            if (remove == null) {
                break missingId;
            }

            return new ItemSavedSearchBinding(remove, (LinearLayout) root, filters, name);
        }
        // Reached only by a break, with id still holding the failed lookup, so the message names
        // the first absent view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
