/*
 * Wraps one inflated media tile, a frame holding a play button, an image and a loader holder, and
 * hands those children out as typed, non-null fields. Callers get an instance only through
 * inflate. It inflates the layout and attaches it if asked. It then resolves each required child
 * by id, and throws with the first absent id before any binding is built. getRoot returns the
 * frame, so the caller can place or recycle the whole tree as one view.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the same
 * views it was built with.
 */
public final class ItemMaintenanceRequestsRemoteMediaViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView buttonPlay;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout loaderHolder;

  public ItemMaintenanceRequestsRemoteMediaViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonPlay, @NonNull ImageView image,
      @NonNull LinearLayout loaderHolder) {
    this.rootView = rootView;
    this.buttonPlay = buttonPlay;
    this.image = image;
    this.loaderHolder = loaderHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintenanceRequestsRemoteMediaViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintenanceRequestsRemoteMediaViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value pointing at the new root rather than the parent, while
    // a non-null parent still supplies matching layout parameters; the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.item_maintenance_requests_remote_media_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.button_play;
      ImageView buttonPlay = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loader_holder;
      LinearLayout loaderHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (loaderHolder == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top element is another type throws
      // ClassCastException here.
      return new ItemMaintenanceRequestsRemoteMediaViewBinding((FrameLayout) root, buttonPlay,
          image, loaderHolder);
    }
    // Reached only through a break, with id still holding the lookup that failed; if only image is
    // absent, id equals R.id.image and that resource name is reported.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
