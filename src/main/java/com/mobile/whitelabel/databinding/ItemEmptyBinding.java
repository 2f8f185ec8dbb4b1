/*
 * Inflates the item_empty layout and wraps its LinearLayout root with no child views to look up,
 * so it fails only on a null root, reported as a NullPointerException with message rootView, or on
 * a root of another type.
 */
package com.mobile.whitelabel.databinding;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemEmptyBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public ItemEmptyBinding(android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }
    @Override
    public final android.view.View getRoot() {
        return rootView;
    }
    @androidx.annotation.NonNull
    public static ItemEmptyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static ItemEmptyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; attaching is done by hand afterwards and needs a non-null parent when
        // the flag is true.
        android.view.View root = inflater.inflate(R.layout.item_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemEmptyBinding((android.widget.LinearLayout) root);
    }
}
