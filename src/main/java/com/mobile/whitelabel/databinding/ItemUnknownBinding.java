/*
 * Inflates the item_unknown layout, which has no ids to look up, and wraps its FrameLayout root.
 * The one-argument overload passes no parent and no attachment to the three-argument one. That
 * overload inflates, adds root to parent when attachToParent is true, and builds the binding from
 * the root alone.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemUnknownBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemUnknownBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unknown, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires item_unknown's root to be a FrameLayout; any other root type throws
    // ClassCastException.
    return new ItemUnknownBinding((FrameLayout) root);
  }
}
