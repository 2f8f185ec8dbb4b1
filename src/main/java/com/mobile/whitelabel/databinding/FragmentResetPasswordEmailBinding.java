/*
 * Wraps the view tree inflated from the reset-password email layout and exposes typed references
 * to its reset button, email field, email field container and sign-in text. Both inflate methods
 * build the tree and pass its root to bind. bind finds each child by id in a fixed order and
 * either returns a populated instance or throws with the id it could not find. The references are
 * final and are set once in the constructor.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentResetPasswordEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonResetPassword;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailHolder;

  @NonNull
  public final TextView signIn;

  /**
   * Stores the references as given and checks none of them; bind is the path that has already
   * confirmed each is non-null.
   */
  public FragmentResetPasswordEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonResetPassword, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailHolder, @NonNull TextView signIn) {
    this.rootView = rootView;
    this.buttonResetPassword = buttonResetPassword;
    this.email = email;
    this.emailHolder = emailHolder;
    this.signIn = signIn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout parameters and
    // attaching happens separately below. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reset_password_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; throws naming the first one that is missing.
  @NonNull
  private static FragmentResetPasswordEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.button_holder;
      // This holder and the two labels below must exist for bind to succeed, but the returned
      // binding does not keep them.
      LinearLayout buttonHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.button_reset_password;
      MaterialButton buttonResetPassword = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonResetPassword == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_holder;
      TextInputLayout emailHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailHolder == null) {
        break missingId;
      }

      id = R.id.label_create_an_account;
      TextView labelCreateAnAccount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelCreateAnAccount == null) {
        break missingId;
      }

      id = R.id.label_product;
      ImageView labelProduct = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelProduct == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sign_in;
      TextView signIn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      return new FragmentResetPasswordEmailBinding(rootLayout, buttonResetPassword,
          email, emailHolder, signIn);
    }
    // Reached only through a break. For example, if the email field is absent, id equals
    // R.id.email and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
