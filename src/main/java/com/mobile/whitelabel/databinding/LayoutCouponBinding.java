/*
 * Binds a coupon layout whose LinearLayout root holds a button text and an included coupon item.
 * bind finds the button first. It then finds the item's root view and hands it to
 * ItemCouponBinding.bind, which resolves the item's own children. A missing id at this level
 * throws a NullPointerException that names it.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutCouponBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView button;

  /**
   * This is the nested binding for the included item, built from the child with id item and kept
   * in place of a plain View.
   */
  public final ItemCouponBinding item;

  public LayoutCouponBinding(LinearLayout rootView, TextView button,
      ItemCouponBinding item) {
    this.rootView = rootView;
    this.button = button;
    this.item = item;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCouponBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.item;
      // The result is typed as a plain View because it only feeds the nested bind below; it is not
      // stored directly.
      View item = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }
      // Any exception thrown inside ItemCouponBinding.bind is not caught here and passes straight
      // to the caller, since only null results lead to the missingId handling.
      ItemCouponBinding itemBinding = ItemCouponBinding.bind(item);

      return new LayoutCouponBinding((LinearLayout) rootView, button, itemBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
