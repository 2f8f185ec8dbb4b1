/*
 * Binds a smaller dependent form: date of birth, phone and relationship inputs under a
 * LinearLayout root, each an edit field paired with its TextInputLayout. inflate creates the tree
 * and calls bind. bind resolves the six children in order and throws a NullPointerException naming
 * the first missing id. Only a fully resolved tree produces an instance, so a returned binding has
 * no null fields.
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

public final class LayoutDependentPartFormFieldsBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Each edit field and the Holder after it belong to the same input, and both must be present for
   * binding to succeed.
   */
  public final TextInputEditText dateOfBirth;

  public final TextInputLayout dateOfBirthHolder;

  public final TextInputEditText phone;

  public final TextInputLayout phoneHolder;

  public final TextInputEditText relationship;

  public final TextInputLayout relationshipHolder;

  public LayoutDependentPartFormFieldsBinding(LinearLayout rootView,
      TextInputEditText dateOfBirth, TextInputLayout dateOfBirthHolder,
      TextInputEditText phone, TextInputLayout phoneHolder,
      TextInputEditText relationship, TextInputLayout relationshipHolder) {
    this.rootView = rootView;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthHolder = dateOfBirthHolder;
    this.phone = phone;
    this.phoneHolder = phoneHolder;
    this.relationship = relationship;
    this.relationshipHolder = relationshipHolder;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDependentPartFormFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDependentPartFormFieldsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the root is attached only when
    // attachToParent is true, and then through an explicit addView.
    View root = inflater.inflate(R.layout.layout_dependent_part_form_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDependentPartFormFieldsBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup is limited to rootView's subtree, so the same id in another form elsewhere on
    // screen is not picked up.
    missingId: {
      id = R.id.date_of_birth;
      TextInputEditText dateOfBirth = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.date_of_birth_holder;
      TextInputLayout dateOfBirthHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthHolder == null) {
        break missingId;
      }

      // Example: if the layout lacks phone_holder but has everything else, date_of_birth,
      // date_of_birth_holder and phone resolve, phone_holder returns null, and the message names
      // phone_holder. relationship is never searched.
      id = R.id.phone;
      TextInputEditText phone = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_holder;
      TextInputLayout phoneHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneHolder == null) {
        break missingId;
      }

      id = R.id.relationship;
      TextInputEditText relationship = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (relationship == null) {
        break missingId;
      }

      id = R.id.relationship_holder;
      TextInputLayout relationshipHolder = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (relationshipHolder == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast happens only after all six children have
      // resolved.
      return new LayoutDependentPartFormFieldsBinding((LinearLayout) rootView, dateOfBirth,
          dateOfBirthHolder, phone, phoneHolder, relationship, relationshipHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
