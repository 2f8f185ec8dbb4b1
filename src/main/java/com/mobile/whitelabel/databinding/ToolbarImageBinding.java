/*
 * Inflates the toolbar_image layout and wraps its FrameLayout root. There is no separate bind
 * step: the three-argument inflate both inflates and validates. It requires action, button_back
 * and title views under the root, then returns a holder whose single field is the root.
 */
package com.mobile.whitelabel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class ToolbarImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ToolbarImageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only; addView does the attach, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The checks run on the freshly inflated root. If action and button_back are found but title
    // is not, id ends as R.id.title and that name is reported. Because the root is attached before
    // validation, a failure leaves it already added to the parent when attachToParent is true.
    missingId: {
      id = R.id.action;
      ImageView action = (ImageView) ViewBindings.findChildViewById(root, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageView buttonBack = (ImageView) ViewBindings.findChildViewById(root, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout's root is not a FrameLayout.
      return new ToolbarImageBinding((FrameLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
