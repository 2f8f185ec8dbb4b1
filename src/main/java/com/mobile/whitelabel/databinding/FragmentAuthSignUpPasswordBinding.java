/*
 * Inflates the password sign-up layout and wraps its root, the back and continue buttons, the
 * sign-in text and a nested binding for the included password form. Either inflate overload
 * inflates the layout and hands the root to bind. bind checks the required ids in a fixed order
 * and either builds the holder or throws for the first id it cannot find. Callers reach the
 * password form through its own binding object, not as a bare view.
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
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAuthSignUpPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final CreatePasswordFormBinding createPasswordForm;

  @NonNull
  public final TextView signIn;

  public FragmentAuthSignUpPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBack, @NonNull MaterialButton buttonContinue,
      @NonNull CreatePasswordFormBinding createPasswordForm, @NonNull TextView signIn) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonContinue = buttonContinue;
    this.createPasswordForm = createPasswordForm;
    this.signIn = signIn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root, not the parent; the parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.fragment_auth_sign_up_password, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static FragmentAuthSignUpPasswordBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id set to the missing view's id, skipping the
    // return and reaching the throw.
    missingId: {
      id = R.id.button_back;
      MaterialButton buttonBack = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button_back);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_continue;
      MaterialButton buttonContinue = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button_continue);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.button_holder;
      LinearLayout buttonHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.button_holder);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.content_holder;
      LinearLayout contentHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.content_holder);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.create_password_form;
      // The included form is first found as a plain View; only after that succeeds is it passed to
      // CreatePasswordFormBinding.bind, so a missing form is reported as create_password_form
      // before the nested bind runs.
      View createPasswordForm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.create_password_form);
      if (createPasswordForm == null) {
        break missingId;
      }
      CreatePasswordFormBinding binding_createPasswordForm = CreatePasswordFormBinding.bind(createPasswordForm);

      id = R.id.label_product;
      ImageView labelProduct = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.label_product);
      if (labelProduct == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      LinearLayout navigationContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.navigation_container);
      if (navigationContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before sign_in and
      // text_view_create_password are checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.sign_in;
      TextView signIn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.sign_in);
      if (signIn == null) {
        break missingId;
      }

      // text_view_create_password must exist even though no field keeps it, as must button_holder,
      // content_holder, label_product and navigation_container.
      id = R.id.text_view_create_password;
      TextView textViewCreatePassword = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.text_view_create_password);
      if (textViewCreatePassword == null) {
        break missingId;
      }

      return new FragmentAuthSignUpPasswordBinding(rootView2, buttonBack,
          buttonContinue, binding_createPasswordForm, signIn);
    }
    // Example: with sign_in absent, id holds R.id.sign_in and the message ends with
    // package:id/sign_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
