/*
 * Binds the lease details header layout, a LinearLayout root holding description and title text
 * views. inflate inflates R.layout.item_lease_details_header and optionally attaches it. It then
 * requires description before title. If either is absent it throws a NullPointerException naming
 * the first missing id; otherwise it returns a binding that keeps both.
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

public final class ItemLeaseDetailsHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView description;

  public final TextView title;

  public ItemLeaseDetailsHeaderBinding(LinearLayout rootView, TextView description,
      TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaseDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaseDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent is used for layout params, and the
    // view is added to it on the next step only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_lease_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Leaves the block with id set to the first required child that is missing.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new ItemLeaseDetailsHeaderBinding((LinearLayout) root, description, title);
    }
    // Example: a layout with title but no description reports description, because that lookup
    // runs first and title is never checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
