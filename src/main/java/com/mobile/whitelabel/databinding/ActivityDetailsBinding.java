/*
 * Binding for activity_details that keeps only its root FragmentContainerView; inflate produces it
 * and getRoot returns it.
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

public final class ActivityDetailsBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView root;

    public ActivityDetailsBinding(@NonNull FragmentContainerView root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root comes back unattached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        Objects.requireNonNull(view, "rootView");
        // The cast requires the inflated root to be a FragmentContainerView, otherwise it throws
        // ClassCastException; attaching already happened just before, when requested.
        return new ActivityDetailsBinding((FragmentContainerView) view);
    }
}
