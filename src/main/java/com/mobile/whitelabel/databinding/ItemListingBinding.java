/*
 * Binds the listing card layout, whose root is a CardView. It exposes address, info, price and
 * ribbon text, favorite and main images, a nested progress binding and the root under two names.
 * inflate inflates R.layout.item_listing, optionally adds it to the parent and looks up nine
 * children in a fixed order, throwing a NullPointerException that names the first missing id.
 * imageCardView and layout_apartment must exist but are not kept. The progress child is wrapped
 * with ProgressSmallBinding.bind once it is found.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemListingBinding implements ViewBinding {
  public final CardView rootView;

  public final TextView address;

  public final ImageView favorite;

  /**
   * The child with id R.id.imageView; the CardView with id R.id.imageCardView is checked in
   * inflate but not kept.
   */
  public final ImageView imageView;

  public final TextView info;

  public final TextView price;

  public final ProgressSmallBinding progress;

  public final TextView ribbon;

  /**
   * Same CardView object as rootView.
   */
  public final CardView rootAlias;

  public ItemListingBinding(CardView rootView, TextView address,
      ImageView favorite, ImageView imageView, TextView info,
      TextView price, ProgressSmallBinding progress, TextView ribbon,
      CardView rootAlias) {
    this.rootView = rootView;
    this.address = address;
    this.favorite = favorite;
    this.imageView = imageView;
    this.info = info;
    this.price = price;
    this.progress = progress;
    this.ribbon = ribbon;
    this.rootAlias = rootAlias;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_listing, parent, false);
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

      id = R.id.favorite;
      ImageView favorite = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (favorite == null) {
        break missingId;
      }

      // Required even though the binding does not keep it, so a layout without this id fails here.
      id = R.id.imageCardView;
      CardView imageCardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (info == null) {
        break missingId;
      }

      // Looked up as a ConstraintLayout; if the view with this id is another type, the cast throws
      // ClassCastException instead of the missing-id error.
      id = R.id.layout_apartment;
      ConstraintLayout layoutApartment =
          (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (layoutApartment == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (progress == null) {
        break missingId;
      }
      // Built before ribbon is looked up, so a missing ribbon still throws after this nested
      // binding exists.
      ProgressSmallBinding binding_progress = ProgressSmallBinding.bind(progress);

      id = R.id.ribbon;
      TextView ribbon = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (ribbon == null) {
        break missingId;
      }

      // Same cast as the first constructor argument, so rootView and rootAlias hold the same
      // CardView.
      CardView rootView1 = (CardView) root;

      return new ItemListingBinding((CardView) root, address, favorite, imageView, info, price,
          binding_progress, ribbon, rootView1);
    }
    // Example: a layout with address and favorite but no imageCardView reports imageCardView, and
    // imageView and every later id are never looked up.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
