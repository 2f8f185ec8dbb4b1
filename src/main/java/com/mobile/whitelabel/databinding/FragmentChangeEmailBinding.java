/*
 * Inflates the change-email layout, requires several children and the toolbar by id, and keeps the
 * button, the email field and the toolbar binding on a ConstraintLayout root. The three-argument
 * inflate inflates without attaching and adds the root to the parent on request. It then runs the
 * lookups in order inside a labeled block. The first null breaks out with id set to that lookup,
 * which is thrown as a NullPointerException carrying the resource name.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentChangeEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton changeEmailButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  /**
   * Parameters run root, button, email field, toolbar, matching the order of the field
   * declarations.
   */
  public FragmentChangeEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton changeEmailButton, @NonNull TextInputEditText emailInput,
      @NonNull ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.changeEmailButton = changeEmailButton;
    this.emailInput = emailInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is added manually so the value built below stays this layout's root. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.button_change_email;
      MaterialButton changeEmailButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (changeEmailButton == null) {
        break missingId;
      }

      id = R.id.content_holder;
      // content_holder, email_holder and label_sign_in must exist for inflate to succeed, though
      // none of them is stored.
      LinearLayout contentHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_holder;
      TextInputLayout emailHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (emailHolder == null) {
        break missingId;
      }

      id = R.id.label_sign_in;
      TextView labelSignIn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (labelSignIn == null) {
        break missingId;
      }

      // This cast runs before the toolbar lookup, so a root of another type throws
      // ClassCastException even when the toolbar id is also missing.
      ConstraintLayout rootView2 = (ConstraintLayout) root;

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      // The local named email becomes the emailInput field.
      return new FragmentChangeEmailBinding(rootView2, changeEmailButton,
          email, binding_toolbar);
    }
    // A missing email_holder, for example, yields a message ending in id/email_holder.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
