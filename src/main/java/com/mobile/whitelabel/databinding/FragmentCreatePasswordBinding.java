/*
 * Binds the create password screen. inflate loads R.layout.fragment_create_password, looks up five
 * child ids in order and wraps three of them in nested bindings: the password form, the info panel
 * and the toolbar. It passes these, with the create button and the LinearLayout root, to the
 * constructor. A missing id makes inflate throw a NullPointerException naming the first absent
 * view.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentCreatePasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton createPasswordButton;

  @NonNull
  public final CreatePasswordFormBinding createPasswordForm;

  @NonNull
  public final LayoutInfoPanelBinding createPasswordInfo;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  /**
   * Stores the five arguments as given; only inflate ensures they are non-null and from one tree.
   */
  public FragmentCreatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton createPasswordButton,
      @NonNull CreatePasswordFormBinding createPasswordForm,
      @NonNull LayoutInfoPanelBinding createPasswordInfo,
      @NonNull ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.createPasswordButton = createPasswordButton;
    this.createPasswordForm = createPasswordForm;
    this.createPasswordInfo = createPasswordInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must place in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the root is returned; the parent only supplies layout params until
    // the manual addView.
    View rootView = inflater.inflate(R.layout.fragment_create_password, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A null lookup breaks here with id holding that resource, which skips the return and reaches
    // the throw.
    missingId: {
      id = R.id.button_create_password;
      MaterialButton createPasswordButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (createPasswordButton == null) {
        break missingId;
      }

      id = R.id.content_holder;
      LinearLayout contentHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.create_password_form;
      View createPasswordForm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (createPasswordForm == null) {
        break missingId;
      }
      // The form's inner views are resolved by CreatePasswordFormBinding.bind before the next
      // lookup runs, so a failure inside it surfaces before the info panel is checked.
      CreatePasswordFormBinding binding_createPasswordForm = CreatePasswordFormBinding.bind(createPasswordForm);

      id = R.id.create_password_info;
      View createPasswordInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (createPasswordInfo == null) {
        break missingId;
      }
      LayoutInfoPanelBinding binding_createPasswordInfo = LayoutInfoPanelBinding.bind(createPasswordInfo);

      // The root is cast before the toolbar lookup, so a top element that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      return new FragmentCreatePasswordBinding(rootView_, createPasswordButton,
          binding_createPasswordForm, binding_createPasswordInfo, binding_toolbar);
    }
    // Gives a package:type/entry name, for example ending in id/create_password_info when that
    // panel is absent; an already attached root stays in parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
