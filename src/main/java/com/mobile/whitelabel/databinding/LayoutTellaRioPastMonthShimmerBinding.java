/*
 * Inflates layout_rent_reporting_past_month_shimmer and wraps its FrameLayout root in a binding
 * that exposes nothing but the root.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutTellaRioPastMonthShimmerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public LayoutTellaRioPastMonthShimmerBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTellaRioPastMonthShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTellaRioPastMonthShimmerBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent may be null whenever attachToParent is false.
    View root = inflater.inflate(R.layout.layout_rent_reporting_past_month_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up; the only failure here besides the null check is a
    // ClassCastException from a root that is not a FrameLayout.
    return new LayoutTellaRioPastMonthShimmerBinding((FrameLayout) root);
  }
}
