/*
 * Wraps R.layout.activity_income_verification, whose root is a FragmentContainerView, in a view
 * binding that exposes only that root and looks up no children.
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

public final class ActivityLanvoZoBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public ActivityLanvoZoBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanvoZoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanvoZoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached after inflating, and only when asked, so the returned root stays the layout root.
    View rootView = inflater.inflate(R.layout.activity_income_verification, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Throws with the message rootView if inflation produced no view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new ActivityLanvoZoBinding((FragmentContainerView) rootView);
  }
}
