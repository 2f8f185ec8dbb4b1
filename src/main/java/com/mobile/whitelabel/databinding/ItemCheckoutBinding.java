/*
 * Binds the item_checkout row: an image_edit icon plus name and price texts on a LinearLayout
 * root. inflate builds the tree and passes it to bind, which looks up the three ids in that order.
 * bind returns a binding only when all three exist and throws with the first missing id otherwise.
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

public final class ItemCheckoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  /**
   * The image comes first and the root second, which differs from the order of the fields.
   * Arguments must follow this parameter order.
   */
  public ItemCheckoutBinding(@NonNull ImageView imageEdit, @NonNull LinearLayout rootView,
      @NonNull TextView name, @NonNull TextView price) {
    this.rootView = rootView;
    this.imageEdit = imageEdit;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout params. addView below
    // then requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_edit;
      ImageView imageEdit = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageEdit == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root is cast only after the three children are found. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new ItemCheckoutBinding(imageEdit, (LinearLayout) rootView, name, price);
    }
    // For example, a layout that has image_edit and name but lacks price reaches this point with
    // the price id, and the message names price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
