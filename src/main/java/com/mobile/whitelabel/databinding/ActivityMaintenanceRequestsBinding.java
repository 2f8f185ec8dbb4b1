/*
 * Inflates R.layout.activity_maintenance_requests and wraps its FragmentContainerView root in a
 * view binding; getRoot returns that root, and no children are looked up.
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

public final class ActivityMaintenanceRequestsBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public ActivityMaintenanceRequestsBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching, when asked, happens by hand and the layout root is
    // returned.
    View rootView = inflater.inflate(R.layout.activity_maintenance_requests, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // A null result from inflation is reported as a NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException unless the layout's root is a FragmentContainerView.
    return new ActivityMaintenanceRequestsBinding((FragmentContainerView) rootView);
  }
}
