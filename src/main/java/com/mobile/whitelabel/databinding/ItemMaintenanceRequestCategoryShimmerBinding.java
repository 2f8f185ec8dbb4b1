/*
 * Builds the shimmer placeholder for a category entry. inflate requires the image_holder and name
 * children and fails with a NullPointerException naming the first one missing, but the binding
 * keeps only the LinearLayout root. Callers reach the children through getRoot.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMaintenanceRequestCategoryShimmerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemMaintenanceRequestCategoryShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceRequestCategoryShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Has no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceRequestCategoryShimmerBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. It must be non-null if attachToParent is true.
    View rootView = inflater.inflate(R.layout.item_maintenance_request_category_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the child being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // If this lookup fails, the name check never runs, and image_holder is the id reported.
      id = R.id.image_holder;
      FrameLayout imageHolder = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This cast needs the layout root to be a LinearLayout.
      return new ItemMaintenanceRequestCategoryShimmerBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the last id tried into its resource name for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
