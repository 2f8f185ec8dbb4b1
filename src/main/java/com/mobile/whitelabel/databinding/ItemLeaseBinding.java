/*
 * Binds the lease list item layout: a LinearLayout root with address and title text, a property
 * photo inside a holder, a required header and a nested status badge. inflate looks up six
 * children in a fixed order and throws a NullPointerException naming the first missing id. The
 * status child is wrapped in an ItemStatusBadgeBinding through that class's bind. The header must
 * exist but is not kept in a field.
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

public final class ItemLeaseBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView address;

  public final ImageView propertyPhoto;

  public final LinearLayout propertyPhotoHolder;

  /**
   * Nested binding built from the child with id R.id.status, rather than a plain view.
   */
  public final ItemStatusBadgeBinding statusBadge;

  public final TextView title;

  public ItemLeaseBinding(LinearLayout rootView, TextView address, ImageView propertyPhoto,
      LinearLayout propertyPhotoHolder, ItemStatusBadgeBinding statusBadge, TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.propertyPhoto = propertyPhoto;
    this.propertyPhotoHolder = propertyPhotoHolder;
    this.statusBadge = statusBadge;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaseBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_lease, parent, false);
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

      id = R.id.header;
      LinearLayout header = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.property_photo;
      ImageView propertyPhoto = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (propertyPhoto == null) {
        break missingId;
      }

      id = R.id.property_photo_holder;
      LinearLayout propertyPhotoHolder =
          (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (propertyPhotoHolder == null) {
        break missingId;
      }

      // The cast comes after four lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once those children are found.
      LinearLayout rootView1 = (LinearLayout) root;

      id = R.id.status;
      View statusBadge = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (statusBadge == null) {
        break missingId;
      }
      // Called only after the null check, so bind always receives a found view; an exception
      // thrown inside bind propagates directly and does not go through the missingId path below.
      ItemStatusBadgeBinding binding_statusBadge = ItemStatusBadgeBinding.bind(statusBadge);

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      return new ItemLeaseBinding(rootView1, address, propertyPhoto,
          propertyPhotoHolder, binding_statusBadge, title);
    }
    // Example: with address, header and property_photo present but property_photo_holder absent,
    // id is R.id.property_photo_holder here, and the status and title lookups never run.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
