/*
 * Inflates an authorization layout and wraps its LinearLayout root, an action button, a
 * description text and two nested toolbar bindings. bind resolves the four required ids in order,
 * wrapping each toolbar view in its own binding type. It then either builds the holder or throws,
 * naming the first id that is missing.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAuthorizationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final TextView description;

  /**
   * Built over the view with id toolbar, while toolbarBackTitle comes from toolbar_back_title; the
   * two use different binding types.
   */
  @NonNull
  public final ToolbarCancelBinding toolbarCancel;

  @NonNull
  public final ToolbarBackTitleBinding toolbarBackTitle;

  public FragmentAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonAction, @NonNull TextView description,
      @NonNull ToolbarCancelBinding toolbarCancel,
      @NonNull ToolbarBackTitleBinding toolbarBackTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.description = description;
    this.toolbarCancel = toolbarCancel;
    this.toolbarBackTitle = toolbarBackTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is this layout's own root; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_authorization, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static FragmentAuthorizationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_action;
      MaterialButton buttonAction = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button_action);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Both toolbar includes must be present. The one under id toolbar is wrapped as
      // ToolbarCancelBinding and the one under toolbar_back_title as ToolbarBackTitleBinding, so
      // each id must hold the matching layout.
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCancelBinding binding_toolbarCancel = ToolbarCancelBinding.bind(toolbar);

      id = R.id.toolbar_back_title;
      View toolbarBackTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar_back_title);
      if (toolbarBackTitle == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_toolbarBackTitle = ToolbarBackTitleBinding.bind(toolbarBackTitle);

      // Every id checked above ends up in a field here; the root cast throws ClassCastException if
      // the inflated root is not a LinearLayout.
      return new FragmentAuthorizationBinding((LinearLayout) rootView, buttonAction, description,
          binding_toolbarCancel, binding_toolbarBackTitle);
    }
    // Example: with description absent, id holds R.id.description and the message ends with
    // package:id/description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
