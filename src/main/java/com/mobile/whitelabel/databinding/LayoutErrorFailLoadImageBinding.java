/*
 * Binds a layout that has no child views to keep: the instance holds only the LinearLayout root,
 * which getRoot returns. There is no bind method, so inflate builds the instance itself right
 * after inflating and optionally attaching.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutErrorFailLoadImageBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public LayoutErrorFailLoadImageBinding(LinearLayout linearLayout) {
        this.rootLayout = linearLayout;
    }

    @NonNull
    public static LayoutErrorFailLoadImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutErrorFailLoadImageBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_error_fail_load_image, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The root is cast to LinearLayout without a type check. A null root throws
        // NullPointerException with the message "rootView".
        if (inflate != null) {
            return new LayoutErrorFailLoadImageBinding((LinearLayout) inflate);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
