/*
 * Wraps the item_view_all layout, whose root is itself one TextView, so there are no child lookups
 * and the root is the binding's only view. inflate builds it, optionally adds it to parent, and
 * casts it to TextView.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemViewAllBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemViewAllBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAllBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This is the only check. A null root is reported with the message rootView rather than with a
    // resource name, since there is no child ID to name.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a TextView; any other root type throws
    // ClassCastException here.
    return new ItemViewAllBinding((TextView) root);
  }
}
