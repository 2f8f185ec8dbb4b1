/*
 * Binds layout_residence_rent_fields, a LinearLayout holding four edit texts each paired with a
 * TextInputLayout holder, to a typed holder. inflate delegates to bind, which looks up all eight
 * children by ID in a fixed order and builds the binding only when every one is found. The first
 * absent child stops the search and its resource name goes into a NullPointerException, so at most
 * one missing ID is reported per call.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tenantcloud.tenant.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutResidenceRentFieldsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextInputEditText email;

  public final TextInputLayout emailHolder;

  public final TextInputEditText landlordName;

  public final TextInputLayout landlordNameHolder;

  public final TextInputEditText monthlyRent;

  public final TextInputLayout monthlyRentHolder;

  public final TextInputEditText phoneNumber;

  public final TextInputLayout phoneNumberHolder;

  /**
   * Arguments alternate edit text then holder for email, landlordName, monthlyRent and
   * phoneNumber, matching the field pairs above.
   */
  public LayoutResidenceRentFieldsBinding(LinearLayout rootView,
      TextInputEditText email, TextInputLayout emailHolder,
      TextInputEditText landlordName, TextInputLayout landlordNameHolder,
      TextInputEditText monthlyRent, TextInputLayout monthlyRentHolder,
      TextInputEditText phoneNumber, TextInputLayout phoneNumberHolder) {
    this.rootView = rootView;
    this.email = email;
    this.emailHolder = emailHolder;
    this.landlordName = landlordName;
    this.landlordNameHolder = landlordNameHolder;
    this.monthlyRent = monthlyRent;
    this.monthlyRentHolder = monthlyRentHolder;
    this.phoneNumber = phoneNumber;
    this.phoneNumberHolder = phoneNumberHolder;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResidenceRentFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResidenceRentFieldsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so a null parent is fine as long as
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_residence_rent_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutResidenceRentFieldsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The order of the eight lookups decides which ID is reported: with email present but
    // email_holder absent, id is R.id.email_holder at the break and the message names it, even if
    // later children are missing too.
    missingId: {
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

      id = R.id.landlord_name;
      TextInputEditText landlordName = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (landlordName == null) {
        break missingId;
      }

      id = R.id.landlord_name_holder;
      TextInputLayout landlordNameHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (landlordNameHolder == null) {
        break missingId;
      }

      id = R.id.monthly_rent;
      TextInputEditText monthlyRent = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (monthlyRent == null) {
        break missingId;
      }

      id = R.id.monthly_rent_holder;
      TextInputLayout monthlyRentHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (monthlyRentHolder == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_holder;
      TextInputLayout phoneNumberHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberHolder == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child has been found.
      return new LayoutResidenceRentFieldsBinding((LinearLayout) rootView, email, emailHolder,
          landlordName, landlordNameHolder, monthlyRent, monthlyRentHolder, phoneNumber,
          phoneNumberHolder);
    }
    // Reached only through a break, so id always holds the ID of the child whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
