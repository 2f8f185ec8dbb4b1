/*
 * View binding for activity_auth, a layout whose only bound view is its FragmentContainerView
 * root; inflate creates the tree and attaches it when asked, and getRoot hands the root back.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.tenantcloud.tenant.R;

import java.util.Objects;

public final class ActivityAuthBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView root;

    public ActivityAuthBinding(@NonNull FragmentContainerView root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent here lets it supply layout params, while false keeps the inflater from
        // attaching; attaching happens in the next step, and only if requested.
        View view = inflater.inflate(R.layout.activity_auth, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        Objects.requireNonNull(view, "rootView");
        return new ActivityAuthBinding((FragmentContainerView) view);
    }
}
