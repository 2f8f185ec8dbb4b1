/*
 * Binds a listing item layout with a LinearLayout root to typed references for its address, info
 * and price text, its property photo and its view-listing text. Both inflate overloads end in
 * bind. bind looks up each child by resource ID in a fixed order and builds the binding only when
 * all five are found. The first ID that is not found is turned into its resource name and reported
 * in a NullPointerException.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutListingItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView propertyPhoto;

  @NonNull
  public final TextView viewListing;

  /**
   * The photo comes first here, unlike the field order, so callers must follow this parameter
   * order rather than the order of the declarations.
   */
  public LayoutListingItemBinding(@NonNull ImageView propertyPhoto, @NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull TextView info, @NonNull TextView price,
      @NonNull TextView viewListing) {
    this.rootView = rootView;
    this.address = address;
    this.info = info;
    this.price = price;
    this.propertyPhoto = propertyPhoto;
    this.viewListing = viewListing;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false lets the parent supply layout parameters
    // without attaching the view. The view is added afterwards only when asked, so a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just
    // searched, so the code after the block reports exactly the first view that was missing.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.property_photo;
      ImageView propertyPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (propertyPhoto == null) {
        break missingId;
      }

      id = R.id.view_listing;
      TextView viewListing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewListing == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type fails here
      // with ClassCastException rather than the missing-view exception.
      return new LayoutListingItemBinding(propertyPhoto, (LinearLayout) rootView, address, info,
          price, viewListing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
