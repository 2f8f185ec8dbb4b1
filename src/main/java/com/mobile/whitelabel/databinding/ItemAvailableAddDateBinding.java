/*
 * Inflates the add-date tile and binds its image and the FrameLayout around it; the root is also a
 * FrameLayout. inflate checks three required children in order (cardView, image, imageHolder) and
 * throws a NullPointerException with the resource name of the first one absent. Only image and
 * imageHolder become fields.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.tenantcloud.tenant.R;

public final class ItemAvailableAddDateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageHolder;

  public ItemAvailableAddDateBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout imageHolder) {
    this.rootView = rootView;
    this.image = image;
    this.imageHolder = imageHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableAddDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailableAddDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_available_add_date, parent, false);
    // Attachment happens here, after inflation. Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // cardView must exist for inflation to succeed, but it is not passed to the constructor, so
      // callers cannot reach it through this binding.
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(root, R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(root, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageHolder;
      FrameLayout imageHolder = (FrameLayout) ViewBindings.findChildViewById(root, R.id.imageHolder);
      if (imageHolder == null) {
        break missingId;
      }

      // Casting root to FrameLayout throws a ClassCastException if the layout's outer view is
      // another type.
      return new ItemAvailableAddDateBinding((FrameLayout) root, image, imageHolder);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
