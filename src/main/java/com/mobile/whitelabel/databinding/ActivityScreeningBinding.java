/*
 * Inflates the activity_screening layout, whose top element is a FragmentContainerView, and wraps
 * it in a ViewBinding that exposes only that root. Both inflate overloads lead to the
 * three-argument one. It inflates the layout, attaches it to a parent when asked and casts the
 * result. getRoot then returns that same container.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.tenantcloud.tenant.R;

public final class ActivityScreeningBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public ActivityScreeningBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets a given parent supply layout params, while
    // adding the view is left to attachToParent alone.
    View root = inflater.inflate(R.layout.activity_screening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityScreeningBinding((FragmentContainerView) root);
  }
}
