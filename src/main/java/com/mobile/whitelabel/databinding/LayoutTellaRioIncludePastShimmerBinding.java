/*
 * Wraps the rent_reporting_include_past_shimmer layout, and its LinearLayout root is the only view
 * it holds. There is no bind method, so an existing view can only be wrapped through the
 * constructor.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutTellaRioIncludePastShimmerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutTellaRioIncludePastShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTellaRioIncludePastShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTellaRioIncludePastShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the result this layout's root rather than the parent. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rent_reporting_include_past_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Guards the cast below, which would otherwise accept null and build a binding with a null
    // root.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutTellaRioIncludePastShimmerBinding((LinearLayout) root);
  }
}
