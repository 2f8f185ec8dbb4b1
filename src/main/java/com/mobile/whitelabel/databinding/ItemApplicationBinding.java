/*
 * Inflates an application list item and exposes its address and date texts, a status badge include
 * wrapped in its own binding, and the root. The root is also exposed under the name contentLayout.
 * inflate checks that header and footer layouts exist as well. It then builds the binding or
 * throws a NullPointerException naming the first missing resource.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemApplicationBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView address;

  public final TextView date;

  /**
   * Holds the same object as rootView, as set in inflate.
   */
  public final LinearLayout contentLayout;

  public final ItemStatusBadgeBinding statusBadge;

  public ItemApplicationBinding(LinearLayout rootView, TextView address,
      TextView date, LinearLayout contentLayout,
      ItemStatusBadgeBinding statusBadge) {
    this.rootView = rootView;
    this.address = address;
    this.date = date;
    this.contentLayout = contentLayout;
    this.statusBadge = statusBadge;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so root is the item's own top view.
    View root = inflater.inflate(R.layout.item_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.adress;
      TextView address = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (date == null) {
        break missingId;
      }

      // Footer and header must both be present for inflate to succeed.
      id = R.id.footer;
      LinearLayout footer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (header == null) {
        break missingId;
      }

      // No lookup here: contentLayout is the root cast to LinearLayout, so it cannot be missing
      // and needs no id.
      LinearLayout contentLayout = (LinearLayout) root;

      id = R.id.status;
      View status = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (status == null) {
        break missingId;
      }
      // The status include is wrapped by ItemStatusBadgeBinding.bind; its children are reached
      // through statusBadge.
      ItemStatusBadgeBinding binding_status = ItemStatusBadgeBinding.bind(status);

      return new ItemApplicationBinding((LinearLayout) root, address, date, contentLayout,
          binding_status);
    }
    // id names the last view looked up; for example, a missing status include gives a message
    // naming R.id.status.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
