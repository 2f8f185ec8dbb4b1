/*
 * Binds the status badge, whose layout root is itself a TextView: inflate loads it and passes it
 * to bind, which casts the root and stores it in both fields without any child lookups.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemStatusBadgeBinding implements ViewBinding {
    public final TextView rootView;

    /**
     * Same object as rootView, since the badge has no child views; setting text here changes the
     * root view.
     */
    public final TextView text;

    public ItemStatusBadgeBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStatusBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStatusBadgeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_status_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStatusBadgeBinding bind(@NonNull View rootView) {
        // Throws on a null argument before the casts below; a root that is not a TextView instead
        // fails with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemStatusBadgeBinding((TextView) rootView, (TextView) rootView);
    }
}
