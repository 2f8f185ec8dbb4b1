/*
 * Binds the edit-profile layout. inflate finds the update button, the delete-account and sign-out
 * texts, four text inputs and the included toolbar, and wraps the toolbar in
 * ToolbarBackTitleBinding. It passes these with the ConstraintLayout root to the constructor. The
 * holder inputs and the content container are also looked up and must be present for inflate to
 * succeed.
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

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.button_update_profile; the field name and the ID name differ, so searching by
   * one won't find the other.
   */
  @NonNull
  public final MaterialButton updateProfileButton;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextView signOut;

  @NonNull
  public final TextInputEditText timeZone;

  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  /**
   * Takes the views in the order inflate passes them and checks nothing, so a direct caller is
   * responsible for supplying non-null, matching views.
   */
  public FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton updateProfileButton, @NonNull TextView deleteAccount,
      @NonNull TextInputEditText firstName, @NonNull TextInputEditText lastName,
      @NonNull TextInputEditText phone, @NonNull TextView signOut,
      @NonNull TextInputEditText timeZone, @NonNull ToolbarBackTitleBinding toolbar) {
    this.rootView = rootView;
    this.updateProfileButton = updateProfileButton;
    this.deleteAccount = deleteAccount;
    this.firstName = firstName;
    this.lastName = lastName;
    this.phone = phone;
    this.signOut = signOut;
    this.timeZone = timeZone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens next, and a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Required children are looked up in layout order; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out with id set to the ID just searched, skipping the return and
    // reaching the exception code.
    missingId: {
      id = R.id.button_update_profile;
      MaterialButton updateProfileButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (updateProfileButton == null) {
        break missingId;
      }

      // A missing content_holder stops binding here, before delete_account is even checked.
      id = R.id.content_holder;
      LinearLayout contentHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.delete_account;
      TextView deleteAccount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_holder;
      TextInputLayout firstNameHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (firstNameHolder == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_holder;
      TextInputLayout lastNameHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (lastNameHolder == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_holder;
      TextInputLayout phoneHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (phoneHolder == null) {
        break missingId;
      }

      // The root is cast between lookups, so a non-ConstraintLayout root throws ClassCastException
      // only after the phone checks pass and before sign_out is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) root;

      id = R.id.sign_out;
      TextView signOut = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.time_zone;
      TextInputEditText timeZone = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (timeZone == null) {
        break missingId;
      }

      // time_zone_holder is checked after time_zone, so when both are missing the error names
      // time_zone.
      id = R.id.time_zone_holder;
      TextInputLayout timeZoneHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (timeZoneHolder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the found toolbar view so its children are reached through the nested binding.
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      return new FragmentEditProfileBinding(rootLayout, updateProfileButton,
          deleteAccount, firstName, lastName, phone, signOut, timeZone, binding_toolbar);
    }
    // Example: if sign_out is absent, id still holds R.id.sign_out and the message ends with its
    // name in package:id/sign_out form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
