/*
 * Builds the tile shown while a maintenance request media item uploads. inflate requires cardView,
 * loader, loader_label and remove, checked in that order, and fails with a NullPointerException
 * naming the first one missing. The binding keeps the label, the remove icon and the FrameLayout
 * root.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMaintenanceRequestsMediaUploadedingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the TextView with id loader_label, distinct from the ProgressBar with id loader.
   */
  @NonNull
  public final TextView loaderLabel;

  @NonNull
  public final ImageView remove;

  public ItemMaintenanceRequestsMediaUploadedingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView loaderLabel, @NonNull ImageView remove) {
    this.rootView = rootView;
    this.loaderLabel = loaderLabel;
    this.remove = remove;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceRequestsMediaUploadedingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Has no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceRequestsMediaUploadedingBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is for layout params only. It must be non-null when attachToParent is true.
    View rootView = inflater.inflate(R.layout.item_maintenance_requests_media_uploadeding, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the child being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out here, and the block's end means all four children exist.
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.loader;
      // The cast requires loader to be a ProgressBar, or it throws ClassCastException. It must
      // also be present, or inflation fails.
      ProgressBar loader = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loader_label;
      TextView loaderLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loaderLabel == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new ItemMaintenanceRequestsMediaUploadedingBinding((FrameLayout) rootView, loaderLabel,
          remove);
    }
    // id still holds the last lookup tried, so that child's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
