/*
 * Inflates layout_amenity_option, whose root is itself a Chip, and wraps that Chip in a binding
 * with no child lookups; getRoot() hands the same Chip back.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutAmenityOptionBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  public LayoutAmenityOptionBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAmenityOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAmenityOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_amenity_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null root is rejected with an exception naming rootView. Otherwise the cast below throws
    // ClassCastException if the layout's root is not a Chip.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutAmenityOptionBinding((Chip) root);
  }
}
