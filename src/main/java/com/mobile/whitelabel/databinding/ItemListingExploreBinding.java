/*
 * Builds the view holder for one explore listing item. inflate creates the view tree, looks up
 * each required child by id in a fixed order, and hands the found views to the constructor, which
 * stores them in final fields. A failed lookup jumps straight to the end of the method, where the
 * id still held in id becomes a resource name inside a NullPointerException. The progress child is
 * wrapped in its own ProgressSmallBinding, so callers reach its views through that nested binding.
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
import androidx.cardview.widget.CardView;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemListingExploreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView price;

  /**
   * This is a nested binding, not a View; the progress view itself is the root of that binding.
   */
  @NonNull
  public final ProgressSmallBinding progress;

  @NonNull
  public final TextView ribbon;

  /**
   * This is the child whose id is root, a LinearLayout. It is a different object from rootView,
   * the FrameLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public ItemListingExploreBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull ImageView favorite, @NonNull ImageView imageView, @NonNull TextView info,
      @NonNull TextView price, @NonNull ProgressSmallBinding progress, @NonNull TextView ribbon,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.address = address;
    this.favorite = favorite;
    this.imageView = imageView;
    this.info = info;
    this.price = price;
    this.progress = progress;
    this.ribbon = ribbon;
    this.rootLayout = rootLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListingExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListingExploreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater uses parent only to build layout params.
    // Attaching happens next and before any lookup, so on a missing child the root is already
    // inside parent when the exception is thrown.
    View rootView = inflater.inflate(R.layout.item_listing_explore, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id holds the child being looked up, so a missing one can be named in the error.
    int id;
    // Any null lookup breaks out to the throw below, so reaching the return means every child was
    // found. A child that exists under an id but has another type fails at its cast with
    // ClassCastException instead.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      // imageCardView must be present or inflation fails, even though no field keeps it.
      id = R.id.imageCardView;
      CardView imageCardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Wraps the found progress view in its own binding before the remaining lookups run.
      ProgressSmallBinding binding_progress = ProgressSmallBinding.bind(progress);

      id = R.id.ribbon;
      TextView ribbon = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ribbon == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout rootLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new ItemListingExploreBinding((FrameLayout) rootView, address, favorite, imageView,
          info, price, binding_progress, ribbon, rootLayout);
    }
    // Because checks run top to bottom, only the first missing child is reported. For example,
    // with address present and price missing, id equals R.id.price and the message ends with its
    // name in package:id/price form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
