/*
 * Wraps a price-cell layout whose root is a LinearLayout, and keeps only that root as a field.
 * Both inflate overloads end in bind, and callers can also pass an existing view to bind directly,
 * which confirms that the required children exist before it builds the binding.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutPriceCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutPriceCellBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own root rather than the parent,
    // which is the view bind expects. A non-null parent still supplies the layout params, and
    // attaching is done by hand next.
    View root = inflater.inflate(R.layout.layout_price_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriceCellBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first missing one is reported by its id.
    int id;
    // A break from this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that failed. For example, a missing dollar_sign is reported by its own
    // name, not by cell.
    missingId: {
      id = R.id.cell;
      EditText cell = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      id = R.id.dollar_sign;
      TextView dollarSign = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dollarSign == null) {
        break missingId;
      }

      // Both children are only checked for presence, not stored. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutPriceCellBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
