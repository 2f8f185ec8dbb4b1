/*
 * Binds the screening menu item: inflate loads the layout and passes its root to bind, which
 * requires a bottom_view of any view type and a label TextView, then stores both with the
 * LinearLayout root. If either is missing, bind throws a NullPointerException with the missing
 * id's resource name, checking bottom_view first.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemScreeningMenuBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Typed as plain View, so the layout may use any widget for bottom_view; bind does not cast
     * it.
     */
    public final View bottomView;

    public final TextView label;

    /**
     * bottomView comes first in the parameter list, ahead of the root, unlike the field order.
     */
    public ItemScreeningMenuBinding(View bottomView, LinearLayout rootView, TextView label) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScreeningMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScreeningMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_screening_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind can also be called on a view inflated elsewhere, provided its root is a
        // LinearLayout.
        return bind(root);
    }

    @NonNull
    public static ItemScreeningMenuBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.bottom_view;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new ItemScreeningMenuBinding(bottomView, (LinearLayout) rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
