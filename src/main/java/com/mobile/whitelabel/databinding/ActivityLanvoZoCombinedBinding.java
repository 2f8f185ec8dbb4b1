/*
 * Wraps R.layout.activity_income_verification_combined, whose root is a FragmentContainerView, in
 * a view binding with that root as its only view; no children are looked up.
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

public final class ActivityLanvoZoCombinedBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public ActivityLanvoZoCombinedBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanvoZoCombinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanvoZoCombinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent is attached by hand next, so this method returns the layout
    // root itself.
    View rootView = inflater.inflate(R.layout.activity_income_verification_combined, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Fails with the message rootView when inflation yields no view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FragmentContainerView.
    return new ActivityLanvoZoCombinedBinding((FragmentContainerView) rootView);
  }
}
