/*
 * Inflates the activity_settings layout, whose top element is a FragmentContainerView, and exposes
 * that root as a ViewBinding with no child fields. The inflate overloads inflate the layout,
 * attach it to a parent only when asked and cast it. getRoot returns the stored container.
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

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public ActivitySettingsBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the top element of activity_settings is not a
    // FragmentContainerView.
    return new ActivitySettingsBinding((FragmentContainerView) root);
  }
}
