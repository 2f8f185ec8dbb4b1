/*
 * Inflates the item_details_option_shimmer_placeholder layout and wraps its LinearLayout root, the
 * only view it exposes; with no child lookups, inflate either returns a binding or throws on a
 * null or non-LinearLayout root.
 */
package com.mobile.whitelabel.databinding;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDetailsOptionShimmerPlaceholderBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public ItemDetailsOptionShimmerPlaceholderBinding(
            android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }
    @Override
    public final android.view.View getRoot() {
        return rootView;
    }
    @androidx.annotation.NonNull
    public static ItemDetailsOptionShimmerPlaceholderBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static ItemDetailsOptionShimmerPlaceholderBinding inflate(
            @androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the layout root itself is returned; attaching, if asked, happens
        // next and needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.item_details_option_shimmer_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemDetailsOptionShimmerPlaceholderBinding((android.widget.LinearLayout) root);
    }
}
