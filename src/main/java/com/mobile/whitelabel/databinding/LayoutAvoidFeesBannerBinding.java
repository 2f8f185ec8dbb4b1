/*
 * Wraps the avoid-fees banner layout and exposes its root and its close ImageView. bind checks for
 * the close and title children in that order and throws with the resource name of the first one
 * absent. Both inflate overloads end in bind.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tenantcloud.tenant.R;

public final class LayoutAvoidFeesBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the ID close rather than close_button, so layout edits must keep that ID.
   */
  @NonNull
  public final ImageView closeButton;

  public LayoutAvoidFeesBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvoidFeesBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvoidFeesBannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since it is passed straight to addView
    // after inflation.
    View root = inflater.inflate(R.layout.layout_avoid_fees_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAvoidFeesBannerBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    // id carries the current lookup into the throw below when break missingId fires. For example,
    // a layout without close reports close even if title is also missing.
    missingId: {
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only closeButton is passed on, and the cast assumes a LinearLayout root.
      return new LayoutAvoidFeesBannerBinding((LinearLayout) rootView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
