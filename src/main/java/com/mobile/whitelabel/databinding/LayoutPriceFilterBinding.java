/*
 * Wraps the price-filter layout, whose root is a LinearLayout, and validates its subtree when
 * bound. bind looks up eight children in a fixed order and hands the max and min views to
 * LayoutPriceCellBinding.bind, so each of those must itself contain a cell and a dollar_sign. Only
 * the root is kept in the returned binding.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.whitelabel.utils.ui.rangeSeekBar.RangeSeekBar;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutPriceFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutPriceFilterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent;
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.layout_price_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriceFilterBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.description_holder;
      LinearLayout descriptionHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionHolder == null) {
        break missingId;
      }

      id = R.id.hyphen;
      TextView hyphen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hyphen == null) {
        break missingId;
      }

      id = R.id.max;
      View max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }
      // The nested bind throws on its own if max lacks a required child, so the error then names
      // that inner id (for example cell) rather than max. Its returned binding is discarded.
      LayoutPriceCellBinding.bind(max);

      id = R.id.max_header;
      TextView maxHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxHeader == null) {
        break missingId;
      }

      id = R.id.min;
      View min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }
      // The same nested check for min runs only after max and max_header have passed.
      LayoutPriceCellBinding.bind(min);

      id = R.id.min_header;
      TextView minHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minHeader == null) {
        break missingId;
      }

      id = R.id.price_holder;
      LinearLayout priceHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceHolder == null) {
        break missingId;
      }

      id = R.id.range;
      RangeSeekBar range = (RangeSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }

      // The order of the checks above decides which id is reported: with both hyphen and range
      // missing, the exception names hyphen.
      return new LayoutPriceFilterBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
