/*
 * Binds a close icon and a message text from a layout rooted in a LinearLayout. bind checks four
 * child ids before building anything and throws an exception naming the first one that is missing.
 * The finished binding holds the close icon, the message and the root.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LayoutInternetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView closeInternet;

  public final TextView internetMessage;

  /**
   * Takes closeInternet before rootView, unlike the other bindings here. bind passes its arguments
   * in this order, and any other caller must do the same.
   */
  public LayoutInternetBinding(@NonNull ImageView closeInternet, @NonNull LinearLayout rootView,
      @NonNull TextView internetMessage) {
    this.rootView = rootView;
    this.closeInternet = closeInternet;
    this.internetMessage = internetMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInternetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.tenantcloud.tenant.R.layout.layout_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInternetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.tenantcloud.tenant.R.id.close_internet;
      ImageView closeInternet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeInternet == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.internet_message;
      TextView internetMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (internetMessage == null) {
        break missingId;
      }

      // The layout must also contain a LinearLayout under rent_reporting_holder and a TextView
      // under rent_reporting_title. If either is absent, bind throws naming that id, just as it
      // does for the stored views.
      id = com.tenantcloud.tenant.R.id.rent_reporting_holder;
      LinearLayout tellaRioHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tellaRioHolder == null) {
        break missingId;
      }

      id = com.tenantcloud.tenant.R.id.rent_reporting_title;
      TextView tellaRioTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tellaRioTitle == null) {
        break missingId;
      }

      // Built only after all four lookups succeed, with arguments in the constructor's
      // close-icon-first order.
      return new LayoutInternetBinding(closeInternet, (LinearLayout) rootView, internetMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
