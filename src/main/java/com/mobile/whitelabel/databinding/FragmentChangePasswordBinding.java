/*
 * Inflates the change-password layout and keeps the update button, the included password form and
 * the toolbar, each form and toolbar wrapped as a nested binding. Lookups run in a fixed order
 * inside a labeled block, and the root is cast to ConstraintLayout between the form and toolbar
 * checks. The first missing child stops inflate with a NullPointerException carrying its resource
 * name.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CreatePasswordFormBinding passwordForm;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  @NonNull
  public final MaterialButton updatePasswordButton;

  /**
   * The button parameter comes before the form and toolbar, unlike the field declarations, so
   * callers must follow this parameter order.
   */
  public FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton updatePasswordButton, @NonNull CreatePasswordFormBinding passwordForm,
      @NonNull ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.updatePasswordButton = updatePasswordButton;
    this.passwordForm = passwordForm;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.button_update_password;
      MaterialButton updatePasswordButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (updatePasswordButton == null) {
        break missingId;
      }

      id = R.id.content_holder;
      // content_holder must exist for inflate to succeed but is not kept.
      LinearLayout contentHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.password_form;
      View passwordForm = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (passwordForm == null) {
        break missingId;
      }
      // Nested binding over the included password form; the inputs inside it are reached through
      // passwordForm.
      CreatePasswordFormBinding binding_passwordForm = CreatePasswordFormBinding.bind(passwordForm);

      // A root of any other type throws ClassCastException here, before the toolbar is checked.
      ConstraintLayout rootView2 = (ConstraintLayout) root;

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      return new FragmentChangePasswordBinding(rootView2, updatePasswordButton,
          binding_passwordForm, binding_toolbar);
    }
    // The reported name is the id from the lookup that failed, such as id/password_form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
