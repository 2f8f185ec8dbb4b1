/*
 * Inflates the fragment_delete_account_password layout and returns typed references to its two
 * buttons, its agreement checkbox, its password field and its included cancel toolbar. The
 * single-argument inflate passes its work to the three-argument one. That method inflates the
 * layout detached, adds it to the parent when asked, and then looks up each required ID in a fixed
 * order. The first ID that cannot be found ends the lookups and is reported by name in a
 * NullPointerException, so a binding returned by inflate has every field filled.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

public final class FragmentBelsaZaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonDeleteAccount;

  /**
   * Filled from the view with ID checkBox_agreement.
   */
  @NonNull
  public final CheckBox agreementCheckBox;

  /**
   * Filled from the view with ID password; the password_holder layout around it must exist but is
   * not kept.
   */
  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final ToolbarCancelBinding toolbar;

  public FragmentBelsaZaBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton buttonBack, @NonNull MaterialButton buttonDeleteAccount,
      @NonNull CheckBox agreementCheckBox, @NonNull TextInputEditText passwordInput,
      @NonNull ToolbarCancelBinding toolbar) {
    this.root = root;
    this.buttonBack = buttonBack;
    this.buttonDeleteAccount = buttonDeleteAccount;
    this.agreementCheckBox = agreementCheckBox;
    this.passwordInput = passwordInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBelsaZaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no layout params for the root, and the returned view
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelsaZaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, but passing parent still lets LayoutInflater build
    // layout params that match the parent. Attaching happens separately below, so calling with
    // attachToParent true and a null parent fails at addView with a NullPointerException.
    View rootView = inflater.inflate(R.layout.fragment_delete_account_password, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the ID whose lookup failed.
    missingId: {
      id = R.id.button_back;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_delete_account;
      MaterialButton buttonDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteAccount == null) {
        break missingId;
      }

      id = R.id.checkBox_agreement;
      CheckBox checkBoxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgreement == null) {
        break missingId;
      }

      // The disclaimer, navigation_container, password_holder and root_terms_and_condition views
      // must be present, but they are not exposed by the binding.
      id = R.id.disclaimer;
      LinearLayout disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.navigation_container;
      LinearLayout navigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationContainer == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_holder;
      TextInputLayout passwordHolder = ViewBindings.findChildViewById(rootView, id);
      if (passwordHolder == null) {
        break missingId;
      }

      id = R.id.root_terms_and_condition;
      LinearLayout rootTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (rootTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its root view is found first and then wrapped in its
      // own binding.
      ToolbarCancelBinding binding_toolbar = ToolbarCancelBinding.bind(toolbar);

      // The cast requires the root element of the layout to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentBelsaZaBinding((LinearLayout) rootView, buttonBack,
          buttonDeleteAccount, checkBoxAgreement, password, binding_toolbar);
    }
    // getResourceName gives a full name of the form package:id/entry, so a missing toolbar
    // produces a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
