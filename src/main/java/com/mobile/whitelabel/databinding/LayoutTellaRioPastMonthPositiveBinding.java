/*
 * Inflates layout_rent_reporting_past_month_positive and binds its FrameLayout root plus one title
 * text view. The lookup that sibling bindings put in bind is done inline in the three-argument
 * inflate, so an already inflated view cannot be bound through this class.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutTellaRioPastMonthPositiveBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView title;

  public LayoutTellaRioPastMonthPositiveBinding(FrameLayout rootView,
      TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTellaRioPastMonthPositiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTellaRioPastMonthPositiveBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rent_reporting_past_month_positive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // title is the only required child; when it is missing, id is R.id.title and the exception
      // message carries that resource name.
      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new LayoutTellaRioPastMonthPositiveBinding((FrameLayout) root, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
