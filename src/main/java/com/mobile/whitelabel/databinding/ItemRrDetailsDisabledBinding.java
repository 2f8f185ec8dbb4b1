/*
 * Holds the inflated disabled-details row, whose layout root is a LinearLayout with no child views
 * bound; callers inflate it and use getRoot() to display it.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemRrDetailsDisabledBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemRrDetailsDisabledBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRrDetailsDisabledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRrDetailsDisabledBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root itself. Attaching is
        // done by hand below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_rr_details_disabled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemRrDetailsDisabledBinding((LinearLayout) root);
    }
}
