/*
 * Inflates layout_rent_reporting_past_month_no_payment and wraps its FrameLayout root in a binding
 * with no child fields. There is no bind method; inflate checks the root and casts it directly.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutTellaRioPastMonthNoPaymentBinding implements ViewBinding {
  public final FrameLayout rootView;

  public LayoutTellaRioPastMonthNoPaymentBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTellaRioPastMonthNoPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTellaRioPastMonthNoPaymentBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since attaching is done by the addView
    // below.
    View root = inflater.inflate(R.layout.layout_rent_reporting_past_month_no_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new LayoutTellaRioPastMonthNoPaymentBinding((FrameLayout) root);
  }
}
