/*
 * Inflates the dialog_beds layout and wraps it once its BedsRangeView child, id range, is
 * confirmed present. The short inflate overload forwards a null parent and no attachment to the
 * full overload. Only the root LinearLayout is kept; the range view is checked but not stored.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mobile.whitelabel.utils.ui.rangeView.custom.BedsRangeView;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogBedsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public DialogBedsBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBedsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then attaching by hand keeps the attach step under
    // this method's control.
    View root = inflater.inflate(R.layout.dialog_beds, parent, false);
    // Passing true for attachToParent with a null parent would fail on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // With a single required view, a plain if check replaces the labeled-block pattern that the
    // multi-view bindings use.
    int id = R.id.range;
    BedsRangeView range = (BedsRangeView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    if (range == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout.
    return new DialogBedsBinding((LinearLayout) root);
  }
}
