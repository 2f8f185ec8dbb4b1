/*
 * Wraps the bathrooms layout, whose only exposed child is a RangeView. It has no bind method: the
 * lookup runs inside the three-argument inflate, so a binding can only come from inflating a fresh
 * layout. A missing range view throws with its resource name.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.whitelabel.utils.ui.rangeView.general.RangeView;
import com.tenantcloud.tenant.R;

public final class LayoutBathroomsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RangeView range;

  public LayoutBathroomsBinding(@NonNull LinearLayout rootView, @NonNull RangeView range) {
    this.rootView = rootView;
    this.range = range;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBathroomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBathroomsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bathrooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The check runs after any attach, so with attachToParent true a missing range throws while
    // the inflated root is already inside parent.
    RangeView range = ViewBindings.findChildViewById(root, R.id.range);
    if (range == null) {
      String missingId = root.getResources().getResourceName(R.id.range);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root element to be a LinearLayout.
    return new LayoutBathroomsBinding((LinearLayout) root, range);
  }
}
