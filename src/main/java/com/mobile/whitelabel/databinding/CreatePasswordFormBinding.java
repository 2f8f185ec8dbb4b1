/*
 * Binds the create_password_form layout, made of a LinearLayout root holding three
 * TextInputEditText fields, their three TextInputLayout holders and a PasswordRowView. The lookups
 * live in a public bind method, so the form can also be bound to a view that was already inflated.
 * inflate just inflates, optionally attaches and delegates to bind. bind finds each of the seven
 * ids in a fixed order and throws a NullPointerException naming the first one missing.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.whitelabel.utils.ui.PasswordRowView;
import com.tenantcloud.tenant.R;

public final class CreatePasswordFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The edit field alone; its TextInputLayout is a separate field, found under its own id.
   */
  @NonNull
  public final TextInputEditText currentPassword;

  @NonNull
  public final TextInputLayout currentPasswordHolder;

  @NonNull
  public final TextInputEditText newConfirmPassword;

  @NonNull
  public final TextInputLayout newConfirmPasswordHolder;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputLayout newPasswordHolder;

  @NonNull
  public final PasswordRowView passwordValidationRules;

  public CreatePasswordFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText currentPassword,
      @NonNull TextInputLayout currentPasswordHolder,
      @NonNull TextInputEditText newConfirmPassword,
      @NonNull TextInputLayout newConfirmPasswordHolder,
      @NonNull TextInputEditText newPassword, @NonNull TextInputLayout newPasswordHolder,
      @NonNull PasswordRowView passwordValidationRules) {
    this.rootView = rootView;
    this.currentPassword = currentPassword;
    this.currentPasswordHolder = currentPasswordHolder;
    this.newConfirmPassword = newConfirmPassword;
    this.newConfirmPasswordHolder = newConfirmPasswordHolder;
    this.newPassword = newPassword;
    this.newPasswordHolder = newPasswordHolder;
    this.passwordValidationRules = passwordValidationRules;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePasswordFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePasswordFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_password_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws with the view already added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's top element, a LinearLayout; all seven ids are searched below
   * it, not on it.
   */
  @NonNull
  public static CreatePasswordFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports the missing one.
    int id;
    // If current_password and its holder are present but new_confirm_password is absent, id holds
    // new_confirm_password at the break and the message names it.
    missingId: {
      id = R.id.current_password;
      TextInputEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.current_password_holder;
      TextInputLayout currentPasswordHolder = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordHolder == null) {
        break missingId;
      }

      id = R.id.new_confirm_password;
      TextInputEditText newConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (newConfirmPassword == null) {
        break missingId;
      }

      id = R.id.new_confirm_password_holder;
      TextInputLayout newConfirmPasswordHolder = ViewBindings.findChildViewById(rootView, id);
      if (newConfirmPasswordHolder == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_holder;
      TextInputLayout newPasswordHolder = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordHolder == null) {
        break missingId;
      }

      id = R.id.password_validation_rules;
      PasswordRowView passwordValidationRules = ViewBindings.findChildViewById(rootView, id);
      if (passwordValidationRules == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two of the same type would
      // still compile but would store the wrong views.
      return new CreatePasswordFormBinding((LinearLayout) rootView, currentPassword,
          currentPasswordHolder, newConfirmPassword, newConfirmPasswordHolder, newPassword,
          newPasswordHolder, passwordValidationRules);
    }
    // getResourceName maps the int id back to its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
