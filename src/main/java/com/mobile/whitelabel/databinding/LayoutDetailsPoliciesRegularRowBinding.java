/*
 * Binds one regular policy row: a LinearLayout root holding a plain View with id line, a header
 * text and a value text. Besides its own inflate path, LayoutDetailsPoliciesContainerBinding calls
 * this bind on the views with ids monthly_pet_fee and pet_deposit. The same three checks therefore
 * guard both standalone and nested use. The first absent child throws a NullPointerException that
 * carries its resource name.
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

public final class LayoutDetailsPoliciesRegularRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Typed as a plain View, so its lookup needs no cast and any view with id line is accepted.
   */
  public final View line;

  public final TextView optionHeader;

  public final TextView value;

  public LayoutDetailsPoliciesRegularRowBinding(LinearLayout rootView,
      View line, TextView optionHeader, TextView value) {
    this.rootView = rootView;
    this.line = line;
    this.optionHeader = optionHeader;
    this.value = value;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsPoliciesRegularRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsPoliciesRegularRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, so root is always the row's own LinearLayout and is attached
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_details_policies_regular_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDetailsPoliciesRegularRowBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // When this runs from the container, rootView is the nested row's root. These ids are then
    // searched only inside that row, so the fee and deposit rows cannot pick up each other's
    // header or value.
    missingId: {
      id = R.id.line;
      View line = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.option_header;
      TextView optionHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionHeader == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. In nested use, the views with ids monthly_pet_fee and
      // pet_deposit must themselves be LinearLayouts, or the cast throws.
      return new LayoutDetailsPoliciesRegularRowBinding((LinearLayout) rootView, line, optionHeader,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
