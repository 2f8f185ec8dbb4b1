/*
 * Inflates the dialog_price layout and returns a binding holding its LinearLayout root. Inflation
 * checks for one included child, price_config, and hands it to LayoutPriceFilterBinding.bind
 * before the binding is built. The one-argument inflate calls the full form with no parent.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogPriceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attachToRoot stays false, so the inflated view
    // itself is returned.
    View root = inflater.inflate(R.layout.dialog_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The included price layout must be present and is validated by its own binding.
    int id;
    missingId: {
      id = R.id.price_config;
      View priceConfig = ViewBindings.findChildViewById(root, id);
      if (priceConfig == null) {
        break missingId;
      }
      // The returned binding is discarded. Anything bind throws leaves inflate before a
      // DialogPriceBinding exists, though the root may already be attached to parent.
      LayoutPriceFilterBinding.bind(priceConfig);

      return new DialogPriceBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
