/*
 * Builds the selected-value item binding: inflate loads the layout, optionally attaches it, then
 * requires a data TextView and a selected ImageView, storing both with the LinearLayout root. A
 * missing view stops the lookup (data is checked first) and throws a NullPointerException carrying
 * that id's resource name.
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

public final class ItemSelectedValueBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView data;

    public final ImageView selected;

    /**
     * The ImageView selected is the first parameter, before the root, so argument order does not
     * follow field order.
     */
    public ItemSelectedValueBinding(ImageView selected, LinearLayout rootView, TextView data) {
        this.rootView = rootView;
        this.data = data;
        this.selected = selected;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectedValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectedValueBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true because addView is called on it.
        View root = inflater.inflate(R.layout.item_selected_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        int id;
        missingId:
        {
            id = R.id.data;
            TextView data = (TextView) ViewBindings.findChildViewById(root, id);
            if (data == null) {
                break missingId;
            }

            id = R.id.selected;
            ImageView selected = (ImageView) ViewBindings.findChildViewById(root, id);
            if (selected == null) {
                break missingId;
            }

            return new ItemSelectedValueBinding(selected, (LinearLayout) root, data);
        }
        // id still holds the lookup that failed, so the message names data or selected
        // accordingly.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
