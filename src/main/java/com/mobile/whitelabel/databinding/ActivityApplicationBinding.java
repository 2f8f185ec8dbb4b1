/*
 * View binding for the activity_application layout, whose root must be a FragmentContainerView.
 * Inflate builds the view tree, attaches it to a parent if asked, and wraps the root so that
 * getRoot returns it.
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

public final class ActivityApplicationBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView root;

    public ActivityApplicationBinding(@NonNull FragmentContainerView root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApplicationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand when requested; a true
        // attachToParent needs a non-null parent, or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.activity_application, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        Objects.requireNonNull(view, "rootView");
        return new ActivityApplicationBinding((FragmentContainerView) view);
    }
}
