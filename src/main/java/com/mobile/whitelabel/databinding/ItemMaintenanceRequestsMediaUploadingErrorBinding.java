/*
 * Builds the tile for a maintenance request media item whose upload failed. inflate requires
 * cardView, image, remove and retry in that order and keeps image, remove and the FrameLayout
 * root. The first child missing is reported by name in a NullPointerException.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMaintenanceRequestsMediaUploadingErrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView remove;

  public ItemMaintenanceRequestsMediaUploadingErrorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView image, @NonNull ImageView remove) {
    this.rootView = rootView;
    this.image = image;
    this.remove = remove;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceRequestsMediaUploadingErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Has no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceRequestsMediaUploadingErrorBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. It must be non-null if attachToParent is true.
    View rootView = inflater.inflate(R.layout.item_maintenance_requests_media_uploading_error, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the child being looked up, so a missing one can be named in the error.
    int id;
    // Any null lookup jumps to the throw, and the return runs only when all four are found.
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // retry must exist and be an ImageView, or inflation fails, even though no field holds it.
      id = R.id.retry;
      ImageView retry = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new ItemMaintenanceRequestsMediaUploadingErrorBinding((FrameLayout) rootView, image,
          remove);
    }
    // For example, a missing retry leaves id at R.id.retry, so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
