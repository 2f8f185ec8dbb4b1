/*
 * Binds the title text of an invoices banner layout rooted in a LinearLayout. bind requires both a
 * description view and a title view under the root and throws with the first missing id. The
 * finished binding exposes title and the root.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LayoutInvoicesBannerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView title;

  public LayoutInvoicesBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoicesBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoicesBannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.tenantcloud.tenant.R.layout.layout_invoices_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoicesBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // description is looked up first, so when both views are absent the exception names
      // description, not title.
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

      // The cast to LinearLayout happens here, after both lookups have passed, so a wrong root
      // type shows up as a ClassCastException rather than the missing-view message.
      return new LayoutInvoicesBannerBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
