/*
 * View binding for activity_details_messages, whose root is a ConstraintLayout. Inflate builds the
 * tree, attaches it when asked, then checks that a nav_host_container FragmentContainerView child
 * exists before wrapping the root. The child is required but not stored, so the binding exposes
 * only the root.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.tenantcloud.tenant.R;

public final class ActivityDetailsMessagesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ActivityDetailsMessagesBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityDetailsMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailsMessagesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_details_messages, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // A null lookup skips the return and falls through to the throw, which names
        // R.id.nav_host_container; no missingId variable is needed because only one child is
        // checked.
        if (((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_container)) != null) {
            return new ActivityDetailsMessagesBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nav_host_container)));
    }
}
