/*
 * Builds the holder for one maintenance request category entry. inflate looks up image,
 * image_holder and name in that order, then returns a binding over the LinearLayout root. The
 * first missing one is named in a NullPointerException.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMaintenanceRequestCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * This is the FrameLayout with id image_holder. The lookup does not check whether image sits
   * inside it.
   */
  @NonNull
  public final FrameLayout imageHolder;

  @NonNull
  public final TextView name;

  public ItemMaintenanceRequestCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull FrameLayout imageHolder, @NonNull TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.imageHolder = imageHolder;
    this.name = name;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceRequestCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceRequestCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params unless attachToParent is true, and in that case it must
    // be non-null.
    View rootView = inflater.inflate(R.layout.item_maintenance_request_category, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the child being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order, so with both image and name missing, only image is reported.
      id = R.id.image;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMaintenanceRequestCategoryBinding((LinearLayout) rootView, image, imageHolder,
          name);
    }
    // id names the failed lookup, such as package:id/name when name is the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
