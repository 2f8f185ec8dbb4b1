/*
 * Inflates R.layout.activity_lease_details and wraps its FragmentContainerView root in a view
 * binding that exposes no other views.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityLeaseDetailsBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public ActivityLeaseDetailsBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attaching, so the root is returned on its
    // own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the returned view is the layout root, not the parent.
    View rootView = inflater.inflate(R.layout.activity_lease_details, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Guards the cast below with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A different root type makes the cast throw ClassCastException.
    return new ActivityLeaseDetailsBinding((FragmentContainerView) rootView);
  }
}
