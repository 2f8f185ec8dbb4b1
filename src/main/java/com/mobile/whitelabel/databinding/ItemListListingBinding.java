/*
 * Binds the listing list item layout: a LinearLayout root with address, info, price and ribbon
 * text, a favorite icon, a property photo, a content container and two nested bindings. inflate
 * inflates R.layout.item_list_listing, optionally adds it to the parent and looks up nine children
 * in a fixed order. The first missing child raises a NullPointerException naming its id. The
 * placeholder and progress children are wrapped in their own binding classes as soon as they are
 * found, and the root is stored twice, as rootView and rootAlias.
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

public final class ItemListListingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView address;

  public final LinearLayout content;

  public final ImageView favoriteIcon;

  public final TextView info;

  /**
   * Nested binding around the R.id.placeholder child, built by
   * ItemListOfListingsPlaceholderBinding.bind, so its rootView and rootAlias are both that child.
   */
  public final ItemListOfListingsPlaceholderBinding placeholder;

  public final TextView price;

  /**
   * Nested binding built by ProgressSmallBinding.bind from the R.id.progress child.
   */
  public final ProgressSmallBinding progress;

  public final ImageView propertyPhoto;

  public final TextView ribbon;

  /**
   * Same object as rootView; inflate passes the root for both.
   */
  public final LinearLayout rootAlias;

  public ItemListListingBinding(LinearLayout rootView, TextView address,
      LinearLayout content, ImageView favoriteIcon, TextView info,
      ItemListOfListingsPlaceholderBinding placeholder, TextView price,
      ProgressSmallBinding progress, ImageView propertyPhoto,
      TextView ribbon, LinearLayout rootAlias) {
    this.rootView = rootView;
    this.address = address;
    this.content = content;
    this.favoriteIcon = favoriteIcon;
    this.info = info;
    this.placeholder = placeholder;
    this.price = price;
    this.progress = progress;
    this.propertyPhoto = propertyPhoto;
    this.ribbon = ribbon;
    this.rootAlias = rootAlias;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListListingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_listing, parent, false);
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

      id = R.id.content;
      LinearLayout content = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.favorite_icon;
      ImageView favoriteIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (placeholder == null) {
        break missingId;
      }
      // The null check above means bind's own null check cannot fire here, but bind still casts
      // the child to LinearLayout, so a placeholder of another type throws ClassCastException from
      // this line.
      ItemListOfListingsPlaceholderBinding binding_placeholder = ItemListOfListingsPlaceholderBinding.bind(placeholder);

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
      // Built before property_photo and ribbon are looked up, so a missing later child still
      // throws even after this binding was created.
      ProgressSmallBinding binding_progress = ProgressSmallBinding.bind(progress);

      id = R.id.property_photo;
      ImageView propertyPhoto = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (propertyPhoto == null) {
        break missingId;
      }

      id = R.id.ribbon;
      TextView ribbon = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (ribbon == null) {
        break missingId;
      }

      // Cast of the same root used as the first constructor argument, so rootAlias and rootView
      // end up identical.
      LinearLayout rootView1 = (LinearLayout) root;

      return new ItemListListingBinding((LinearLayout) root, address, content, favoriteIcon,
          info, binding_placeholder, price, binding_progress, propertyPhoto, ribbon, rootView1);
    }
    // Example: if every child through price is present but progress is missing, id is
    // R.id.progress here, and the placeholder binding already built is dropped along with the
    // exception.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
