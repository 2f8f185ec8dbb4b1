/*
 * Inflates R.layout.activity_renter_profile, whose root is a FrameLayout, and wraps it in a view
 * binding that exposes only that root. The static inflate overloads build the binding, and getRoot
 * hands the same root back to callers.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityBrideVelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityBrideVelBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrideVelBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent, so the returned root is not attached to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrideVelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here stops LayoutInflater from attaching; attaching is done by hand below, so the
    // layout root is what gets returned in both cases.
    View rootView = inflater.inflate(R.layout.activity_renter_profile, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a FrameLayout, this cast throws ClassCastException.
    return new ActivityBrideVelBinding((FrameLayout) rootView);
  }
}
