/*
 * Binds the lease shimmer layout by checking that six children exist and keeping only the
 * LinearLayout root. inflate inflates R.layout.item_lease_shimmer and optionally adds it to the
 * parent. It then looks up address, date_range, footer, property_photo, status and title in that
 * order. The first absent child stops the sequence and leads to a NullPointerException naming it.
 * No child is exposed, so callers reach children only through the root.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemLeaseShimmerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ItemLeaseShimmerBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaseShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaseShimmerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lease_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with id set to the first required child that is missing.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.date_range;
      TextView dateRange = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.property_photo;
      ImageView propertyPhoto = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (propertyPhoto == null) {
        break missingId;
      }

      // status is looked up as a plain TextView, unlike the nested badge binding used by the lease
      // item layout.
      id = R.id.status;
      TextView status = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six children were found; the found views are discarded and only the
      // root is wrapped.
      return new ItemLeaseShimmerBinding((LinearLayout) root);
    }
    // Example: if footer is missing, id is R.id.footer here, and property_photo, status and title
    // are never looked up.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
