/*
 * Wraps an inflated layout whose LinearLayout root holds an icon ImageView and two text views, a
 * title and request info. inflate forwards the root to bind, which requires all three children and
 * only then builds the instance. getRoot returns that root.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutHomeRequestBinding implements ViewBinding {
    public final ImageView requestIcon;
    public final TextView requestInfo;
    public final LinearLayout rootLayout;
    public final TextView title;

    /**
     * Unlike the other bindings, the ImageView comes before the root here. Fields are still
     * assigned by name, so rootLayout is the root as long as callers pass arguments in this order,
     * as bind does. The TextView pair is positional: the first is requestInfo and the second
     * title.
     */
    public LayoutHomeRequestBinding(ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootLayout = linearLayout;
        this.requestIcon = imageView;
        this.requestInfo = textView;
        this.title = textView2;
    }

    /**
     * Children are searched in the order request_icon, request_info, title. i is updated before
     * each lookup, so the exception names the first missing one.
     */
    public static LayoutHomeRequestBinding bind(View view) {
        int i = R.id.request_icon;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.request_icon);
        if (imageView != null) {
            i = R.id.request_info;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.request_info);
            if (textView != null) {
                i = R.id.title;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title);
                if (textView2 != null) {
                    return new LayoutHomeRequestBinding(imageView, (LinearLayout) view, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutHomeRequestBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutHomeRequestBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.layout_home_request, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
