/*
 * Binds the loading placeholder for the invoices banner, whose root is a ShimmerFrameLayout from
 * the shimmer library. bind still requires description and title children under that root and
 * throws naming the first one missing. The finished binding exposes only the root.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutInvoicesBannerShimmerBinding implements ViewBinding {
  /**
   * The only field. The shimmer effect is controlled through methods of this ShimmerFrameLayout,
   * which bind casts from the root it is given.
   */
  public final ShimmerFrameLayout rootView;

  public LayoutInvoicesBannerShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoicesBannerShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoicesBannerShimmerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.tenantcloud.tenant.R.layout.layout_invoices_banner_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoicesBannerShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the same description and title ids as the banner binding, so both layouts must
      // declare these ids for their bindings to succeed.
      id = com.tenantcloud.tenant.R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root of any class other than ShimmerFrameLayout throws a ClassCastException here, after
      // the child checks have passed.
      return new LayoutInvoicesBannerShimmerBinding((ShimmerFrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
