/*
 * Wraps the rent_reporting_past_month_negative layout and holds only its FrameLayout root. There
 * is no bind method, so wrapping an existing view goes through the constructor.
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

public final class LayoutTellaRioPastMonthNegativeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutTellaRioPastMonthNegativeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTellaRioPastMonthNegativeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTellaRioPastMonthNegativeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the FrameLayout itself. parent must be non-null when
    // attachToParent is true, because the root is added by hand next.
    View root = inflater.inflate(R.layout.layout_rent_reporting_past_month_negative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Without this check a null root would pass the cast and give a binding holding null.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutTellaRioPastMonthNegativeBinding((FrameLayout) root);
  }
}
