/*
 * Binds the no_payment_order_layout layout, whose LinearLayout root is exposed twice, as rootView
 * and as container. bind checks for a warning message TextView and then a warning title TextView.
 * It throws a NullPointerException naming the first ID that is absent. Only the message gets a
 * field of its own.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class NoPaymentOrderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView. In bind it comes from casting the root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView warningMessage;

  public NoPaymentOrderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.container = container;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoPaymentOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoPaymentOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_payment_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoPaymentOrderLayoutBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both TextViews exist.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.warning_message;
      TextView warningMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // warning_title must also be present for binding to succeed. If warning_message is found and
      // this one is absent, the error names warning_title.
      id = R.id.warning_title;
      TextView warningTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // container fills both the rootView and container parameters, so the two fields always refer
      // to one view.
      return new NoPaymentOrderLayoutBinding(container, container, warningMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
