/*
 * Binds the profile summary address item layout, exposing its root LinearLayout and four TextViews
 * as typed final fields. The three-argument inflate builds the views and finds each TextView by id
 * in a fixed order. It then either constructs the binding or throws a NullPointerException naming
 * the first id not found.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemProfileSummaryAddressBinding implements ViewBinding {
  /**
   * Cast from the inflated root, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView streetAddress;

  @NonNull
  public final TextView title;

  public ItemProfileSummaryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull TextView date, @NonNull TextView streetAddress,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.date = date;
    this.streetAddress = streetAddress;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSummaryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSummaryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by the addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_summary_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order is address, date, street_address, title; a break leaves id at the first one
    // that returned null, e.g. R.id.date when only date is absent.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.street_address;
      TextView streetAddress = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (streetAddress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new ItemProfileSummaryAddressBinding((LinearLayout) root, address, date,
          streetAddress, title);
    }
    // Turns the int id into a resource name for the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
