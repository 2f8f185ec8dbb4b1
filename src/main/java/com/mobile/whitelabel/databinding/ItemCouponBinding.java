/*
 * Binds the item_coupon layout, whose FrameLayout root holds the coupon text and a remove icon.
 * Unlike the neighbouring bindings, the lookups live in a separate bind method that inflate calls,
 * so a view already inflated elsewhere can be bound without inflating again. bind either returns a
 * binding with both views or throws NullPointerException naming the first missing ID.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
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

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final ImageView removeIcon;

  public ItemCouponBinding(@NonNull FrameLayout rootView, @NonNull TextView couponValue,
      @NonNull ImageView removeIcon) {
    this.rootView = rootView;
    this.couponValue = couponValue;
    this.removeIcon = removeIcon;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required ID in order against rootView and casts it to FrameLayout, so it only
   * suits a view inflated from item_coupon or one with the same IDs and root type; the first
   * missing ID ends the block and is reported.
   */
  public static ItemCouponBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.coupon_value;
      TextView couponValue = ViewBindings.findChildViewById(rootView, id);
      if (couponValue == null) {
        break missingId;
      }

      id = R.id.holder;
      LinearLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      return new ItemCouponBinding((FrameLayout) rootView, couponValue, removeIcon);
    }
    // The ID still held in id is the first one that failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
