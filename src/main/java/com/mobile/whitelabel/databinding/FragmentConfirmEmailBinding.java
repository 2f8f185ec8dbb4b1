/*
 * Binds the email confirmation screen. inflate loads R.layout.fragment_confirm_email, checks eight
 * child ids in order and wraps the toolbar view in a ToolbarBackTitleBinding. It keeps the confirm
 * button, the code and password inputs, the info text and that toolbar binding next to a
 * ConstraintLayout root. A missing id stops inflate with a NullPointerException naming the first
 * absent view.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentConfirmEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextView confirmEmailInfo;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  /**
   * Stores the six arguments as given; only inflate ensures that they are non-null and come from
   * one tree.
   */
  public FragmentConfirmEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull TextInputEditText codeInput,
      @NonNull TextInputEditText passwordInput, @NonNull TextView confirmEmailInfo,
      @NonNull ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.confirmEmailInfo = confirmEmailInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the inflated root is returned; the parent is used only for
    // layout params until the addView below.
    View rootView = inflater.inflate(R.layout.fragment_confirm_email, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Any null lookup breaks here with id set to that resource, which skips the return and reaches
    // the throw.
    missingId: {
      id = R.id.button_confirm;
      MaterialButton confirmButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.code;
      TextInputEditText codeInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.code_holder;
      TextInputLayout codeHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codeHolder == null) {
        break missingId;
      }

      id = R.id.content_holder;
      LinearLayout contentHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText passwordInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_holder;
      TextInputLayout passwordHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordHolder == null) {
        break missingId;
      }

      // The root is cast partway through the lookups, so a top element that is not a
      // ConstraintLayout throws ClassCastException here, before the info text and toolbar ids are
      // checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.text_confirm_email_info;
      TextView confirmEmailInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own child views are resolved by ToolbarBackTitleBinding.bind, so any failure
      // inside it happens before this constructor call.
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      return new FragmentConfirmEmailBinding(rootView_, confirmButton, codeInput, passwordInput,
          confirmEmailInfo, binding_toolbar);
    }
    // getResourceName gives the package:type/entry form, so an absent password field yields a
    // message ending in id/password; an already attached root stays in parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
