/*
 * View binding for activity_connection_request, which exposes only its FragmentContainerView root;
 * inflate creates the tree, attaches it to the parent only on request, and wraps the root.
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

public final class ActivityConnectionRequestBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView root;

    public ActivityConnectionRequestBinding(@NonNull FragmentContainerView root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityConnectionRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConnectionRequestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating with attachToRoot false, so a given parent
        // still supplies layout params; a true flag with a null parent throws NullPointerException
        // in addView.
        View view = inflater.inflate(R.layout.activity_connection_request, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        Objects.requireNonNull(view, "rootView");
        return new ActivityConnectionRequestBinding((FragmentContainerView) view);
    }
}
