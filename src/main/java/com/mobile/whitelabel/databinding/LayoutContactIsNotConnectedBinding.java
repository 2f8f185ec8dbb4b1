/*
 * Binds a layout that exposes only its LinearLayout root, so no child views are looked up. There
 * is no bind method, so an existing view can be wrapped only through the public constructor.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutContactIsNotConnectedBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LayoutContactIsNotConnectedBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactIsNotConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactIsNotConnectedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_contact_is_not_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Guards the cast below: a null root throws a NullPointerException naming rootView instead of
    // building a binding around null.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutContactIsNotConnectedBinding((LinearLayout) root);
  }
}
