/*
 * Wraps the checkout layout, exposing its text-input fields with their TextInputLayout holders, a
 * yes/no pair of SmoothCheckBox views with their holder rows, an ExpandableLayout, the question
 * label and the rr_info container. bind looks up each child ID in a fixed order, throws with the
 * resource name of the first one missing, and builds the binding only after all are found. Both
 * inflate overloads end in bind.
 */
package com.mobile.whitelabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox;
import com.tenantcloud.tenant.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class LayoutCheckoutRrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText billingAddress;

  /**
   * The Material TextInputLayout around billingAddress; error and hint display belong on this
   * holder, while the typed text is read from billingAddress.
   */
  @NonNull
  public final TextInputLayout billingAddressHolder;

  /**
   * The capital B follows the layout ID checkBox_no_holder, while the yes-side holder is
   * checkbox_yes_holder, so the two names differ in case.
   */
  @NonNull
  public final LinearLayout checkBoxNoHolder;

  @NonNull
  public final SmoothCheckBox checkboxNo;

  @NonNull
  public final SmoothCheckBox checkboxYes;

  @NonNull
  public final LinearLayout checkboxYesHolder;

  @NonNull
  public final TextInputEditText dateOfBirth;

  @NonNull
  public final TextInputLayout dateOfBirthHolder;

  /**
   * An ExpandableLayout from the net.cachapa library, whose expand and collapse calls show or hide
   * its contents.
   */
  @NonNull
  public final ExpandableLayout expandableFields;

  @NonNull
  public final TextView questionCheckoutRr;

  @NonNull
  public final LinearLayout rrInfo;

  /**
   * Its TextInputLayout holder has no field here, so reaching it requires a lookup from getRoot().
   */
  @NonNull
  public final TextInputEditText socialSecurityNumber;

  @NonNull
  public final TextInputEditText zip;

  @NonNull
  public final TextInputLayout zipHolder;

  /**
   * Several parameters share a type: four TextInputEditText, three TextInputLayout, two
   * SmoothCheckBox and three LinearLayout besides the root. The argument order must match exactly,
   * because a swap still compiles.
   */
  public LayoutCheckoutRrBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText billingAddress,
      @NonNull TextInputLayout billingAddressHolder, @NonNull LinearLayout checkBoxNoHolder,
      @NonNull SmoothCheckBox checkboxNo, @NonNull SmoothCheckBox checkboxYes,
      @NonNull LinearLayout checkboxYesHolder, @NonNull TextInputEditText dateOfBirth,
      @NonNull TextInputLayout dateOfBirthHolder, @NonNull ExpandableLayout expandableFields,
      @NonNull TextView questionCheckoutRr, @NonNull LinearLayout rrInfo,
      @NonNull TextInputEditText socialSecurityNumber, @NonNull TextInputEditText zip,
      @NonNull TextInputLayout zipHolder) {
    this.rootView = rootView;
    this.billingAddress = billingAddress;
    this.billingAddressHolder = billingAddressHolder;
    this.checkBoxNoHolder = checkBoxNoHolder;
    this.checkboxNo = checkboxNo;
    this.checkboxYes = checkboxYes;
    this.checkboxYesHolder = checkboxYesHolder;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthHolder = dateOfBirthHolder;
    this.expandableFields = expandableFields;
    this.questionCheckoutRr = questionCheckoutRr;
    this.rrInfo = rrInfo;
    this.socialSecurityNumber = socialSecurityNumber;
    this.zip = zip;
    this.zipHolder = zipHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutRrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutRrBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the root is added with
    // parent.addView after inflation.
    View root = inflater.inflate(R.layout.layout_checkout_rr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout, or the cast in the final constructor call
   * throws ClassCastException after every lookup has passed.
   */
  public static LayoutCheckoutRrBinding bind(@NonNull View rootView) {
    // Every required child view must be present; otherwise the missing ID is reported.
    int id;
    // Lookups run in the order below. If zip and zip_holder are both missing, the break after the
    // zip check leaves id at zip, so zip is the one reported.
    missingId: {
      id = R.id.billing_address;
      TextInputEditText billingAddress = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress == null) {
        break missingId;
      }

      id = R.id.billing_address_holder;
      TextInputLayout billingAddressHolder = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressHolder == null) {
        break missingId;
      }

      // R.id.checkBox_no_holder is a generated constant, so renaming the ID in the layout breaks
      // compilation here rather than failing at runtime.
      id = R.id.checkBox_no_holder;
      LinearLayout checkBoxNoHolder = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxNoHolder == null) {
        break missingId;
      }

      id = R.id.checkbox_no;
      SmoothCheckBox checkboxNo = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNo == null) {
        break missingId;
      }

      id = R.id.checkbox_yes;
      SmoothCheckBox checkboxYes = ViewBindings.findChildViewById(rootView, id);
      if (checkboxYes == null) {
        break missingId;
      }

      id = R.id.checkbox_yes_holder;
      LinearLayout checkboxYesHolder = ViewBindings.findChildViewById(rootView, id);
      if (checkboxYesHolder == null) {
        break missingId;
      }

      id = R.id.date_of_birth;
      TextInputEditText dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.date_of_birth_holder;
      TextInputLayout dateOfBirthHolder = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthHolder == null) {
        break missingId;
      }

      id = R.id.expandable_fields;
      // The view found must be an ExpandableLayout, not a plain container, or this typed
      // assignment throws ClassCastException.
      ExpandableLayout expandableFields = ViewBindings.findChildViewById(rootView, id);
      if (expandableFields == null) {
        break missingId;
      }

      id = R.id.question_checkout_rr;
      TextView questionCheckoutRr = ViewBindings.findChildViewById(rootView, id);
      if (questionCheckoutRr == null) {
        break missingId;
      }

      id = R.id.reason_holder;
      LinearLayout reasonHolder = ViewBindings.findChildViewById(rootView, id);
      if (reasonHolder == null) {
        break missingId;
      }

      id = R.id.rr_info;
      LinearLayout rrInfo = ViewBindings.findChildViewById(rootView, id);
      if (rrInfo == null) {
        break missingId;
      }

      id = R.id.social_security_number;
      TextInputEditText socialSecurityNumber = ViewBindings.findChildViewById(rootView, id);
      if (socialSecurityNumber == null) {
        break missingId;
      }

      id = R.id.social_security_number_holder;
      TextInputLayout socialSecurityNumberHolder = ViewBindings.findChildViewById(rootView, id);
      if (socialSecurityNumberHolder == null) {
        break missingId;
      }

      id = R.id.zip;
      TextInputEditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      id = R.id.zip_holder;
      TextInputLayout zipHolder = ViewBindings.findChildViewById(rootView, id);
      if (zipHolder == null) {
        break missingId;
      }

      // Fourteen child references plus the root, passed in the constructor's parameter order.
      return new LayoutCheckoutRrBinding((LinearLayout) rootView, billingAddress,
          billingAddressHolder, checkBoxNoHolder, checkboxNo, checkboxYes, checkboxYesHolder,
          dateOfBirth, dateOfBirthHolder, expandableFields, questionCheckoutRr, rrInfo,
          socialSecurityNumber, zip, zipHolder);
    }
    // Reached only through break missingId; getResourceName turns the numeric id into its resource
    // name so that the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
