/*
 * Binds the toolbar_option_and_back layout: a FrameLayout root with a back ImageView, option and
 * title TextViews, and a badge of plain View type. The inflate overloads inflate without
 * attaching, add to the parent on request and pass the root to bind, which also accepts roots
 * inflated elsewhere. bind requires all four ids in turn and throws with the name of the first
 * missing one.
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

public final class ToolbarOptionAndBackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView option;

  @NonNull
  public final TextView title;

  /**
   * Typed as View, so any widget class under the badge id satisfies the binding.
   */
  @NonNull
  public final View badge;

  public ToolbarOptionAndBackBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView option, @NonNull TextView title,
      @NonNull View badge) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.option = option;
    this.title = title;
    this.badge = badge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarOptionAndBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarOptionAndBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; when attachToParent is true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.toolbar_option_and_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarOptionAndBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_back;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.option;
      TextView option = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.badge;
      // No cast is applied, so the badge lookup checks only presence, not type.
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout.
      return new ToolbarOptionAndBackBinding((FrameLayout) rootView, backButton, option, title, badge);
    }
    // id here is the last id tried. For example, with back button, option and title found but no
    // badge, the message names badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
