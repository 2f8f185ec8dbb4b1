/*
 * Binds the activity_chat layout, which exposes only its root FragmentContainerView; inflate
 * returns a binding that wraps that root, adding it to the parent first when attachToParent is
 * true.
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

public final class ActivityChatBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView root;

    public ActivityChatBinding(@NonNull FragmentContainerView root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast below throws ClassCastException if the inflated root is not a
        // FragmentContainerView, and a true attachToParent with a null parent throws in addView.
        View view = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        Objects.requireNonNull(view, "rootView");
        return new ActivityChatBinding((FragmentContainerView) view);
    }
}
